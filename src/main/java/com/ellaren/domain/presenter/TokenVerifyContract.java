/*
 * Defines the push token contract: the token is set on the presenter, attaching the view starts
 * the check, and the view hears valid or invalid.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface TokenVerifyContract {

    void attachView(TokenVerifyView checkTokenView);

    void setToken(String token);

    interface TokenVerifyView extends ContextProvider {
        void onTokenValid();

        void onTokenInvalid();
    }
}
