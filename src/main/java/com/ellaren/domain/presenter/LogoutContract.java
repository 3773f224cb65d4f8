/*
 * Defines the logout contract: attaching the view starts logout, and the view is told with one
 * boolean whether it succeeded.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface LogoutContract {

    interface LogoutView extends ContextProvider {
        void onLogoutResult(boolean result);
    }

    void attachView(LogoutView checkTokenView);
}
