/*
 * Contract for a presenter that takes a username, a password and a client type; its listener
 * supplies a context and receives a details bundle or a result code.
 */
package com.ellaren.domain.presenter;

import android.os.Bundle;

import com.ellaren.ui.base.ContextProvider;

public interface NavigationView {

    void setListener(NavigationListener navigationListener);

    void setCredentials(String username, String password, String clientType);

    interface NavigationListener extends ContextProvider {
        void showDetails(Bundle args);
        void showResultCode(int resultCode);
    }

}
