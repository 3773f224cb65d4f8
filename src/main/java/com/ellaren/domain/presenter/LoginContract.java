/*
 * Defines the login contract. Credentials are set on the presenter, attaching the view starts the
 * attempt, and the view receives either a result Bundle or an integer error code.
 */
package com.ellaren.domain.presenter;

import android.os.Bundle;

import com.ellaren.ui.base.ContextProvider;

public interface LoginContract {

    interface LoginView extends ContextProvider {
        void showResult(Bundle user);

        void showErrorCode(int error);
    }

    void attachView(LoginView checkTokenView);

    /**
     * Must be called before attachView, because attaching starts the request that reads these
     * values.
     */
    void setCredentials(String user, String password);
}
