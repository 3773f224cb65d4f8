package com.ellaren.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

/**
 * The app keeps at most one device account, of type "br.com.virtualcamera".
 */
public class AccountHelper {

    public static final String ACCOUNT_TYPE = "br.com.virtualcamera";

    /**
     * Removes every account of the app's type. From API 22 the callback receives a Bundle result,
     * before that a Boolean; it runs once per removed account. Returns the AccountManager used.
     */
    @SuppressWarnings("unchecked")
    public static <T> AccountManager removeAllAccounts(Context context, AccountManagerCallback<T> callback) {
        AccountManager accountManager = AccountManager.get(context);
        for (Account account : accountManager.getAccountsByType(ACCOUNT_TYPE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccount(account, null, (AccountManagerCallback<Bundle>) callback, null);
            } else {
                accountManager.removeAccount(account, (AccountManagerCallback<Boolean>) callback, null);
            }
        }
        return accountManager;
    }

    /**
     * Reports the first account of the app's type with the count, or that there is none.
     */
    public static void checkAccounts(AccountManager accountManager, AccountCountListener listener) {
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length > 0) {
            listener.onAccountFound(accounts.length, accounts[0]);
        } else {
            listener.onNoAccount();
        }
    }

    public interface AccountCountListener {
        void onAccountFound(int accountCount, Account account);

        void onNoAccount();
    }
}
