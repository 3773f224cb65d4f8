/*
 * Declares a password reset presenter that takes an email, and a view that shows success or an
 * error.
 */
package com.ellaren.ui.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface ForgotPasswordContract extends BasePresenter {

    interface ForgotPasswordView extends ContextProvider {
        boolean isActive();
        void showSuccess();
        void showError();
    }

    void setView(ForgotPasswordView view);
    void setEmail(String email);
}
