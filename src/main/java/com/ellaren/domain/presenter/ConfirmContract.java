/*
 * Contract for a view that supplies a context and hears either success or failure.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface ConfirmContract {

    interface ConfirmView extends ContextProvider{
        void onSuccess();
        void onFailure();
    }

    void attachView(ConfirmView view);
}
