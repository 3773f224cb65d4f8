/*
 * Starts AccountManager's add-account flow with options that lead AccountAuthenticator to open
 * AuthActivity. addAccount passes IsLogin true and registerAccount passes false; nothing else
 * differs. The caller's type goes in too and reaches the activity as the "type" extra.
 */
package com.ellaren.core;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

public class AccountAdder {

    @Inject
    AccountAdder() {

    }

    public void addAccount(Activity activity, AccountManagerCallback<Bundle> callback, int type) {

        addAccountInternal(activity, callback, true, type);
    }

    public void registerAccount(Activity activity, AccountManagerCallback<Bundle> callback, int type) {

        addAccountInternal(activity, callback, false, type);
    }

    private void addAccountInternal(Activity activity, AccountManagerCallback<Bundle> callback, boolean isLogin, int type) {

        Bundle optionsBundle = new Bundle();
        optionsBundle.putString("tag", "AuthActivity");
        optionsBundle.putBoolean("IsLogin", isLogin);
        optionsBundle.putInt("type", type);

        AccountManager accountManager = AccountManager.get(activity);
        // Passing the activity lets AccountManager start the returned intent itself. Because the
        // handler is null, the callback runs on the main thread. "Full Access" is sent as the auth
        // token type.
        accountManager.addAccount("br.com.virtualcamera", "Full Access", null, optionsBundle, activity, callback, null);
    }

}
