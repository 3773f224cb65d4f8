/*
 * Contract whose listener supplies a context, shows a message and is told when input is submitted.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface TextInputView {

    void setListener(TextInputListener textInputListener);

    interface TextInputListener extends ContextProvider {
        void showMessage(String message);
        void onSubmit();
    }

}
