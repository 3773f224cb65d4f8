/*
 * Contract for code validation: the listener supplies the code and a context, and hears success or
 * error. setListener is the only input.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface ValidationView {

    void setListener(ValidationListener validationListener);

    interface ValidationListener extends ContextProvider {
        void showSuccess();
        void showError();

        /**
         * Get the validation code
         *
         * @return validation code
         */
        String getCode();
    }

}
