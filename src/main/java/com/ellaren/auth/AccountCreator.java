/*
 * Replaces existing accounts with one account for the signed-in user and turns on automatic sync
 * for it once a day. The AccountManager comes from AccountHelper.removeAllAccounts and is used to
 * add the new account.
 */
package com.ellaren.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.ellaren.domain.model.User;
import com.ellaren.util.AccountHelper;
import com.ellaren.util.Logger;

import org.parceler.Parcels;

public class AccountCreator {

    /**
     * Returns null when addAccountExplicitly refuses the account or when filling the bundle
     * throws. Otherwise the bundle holds the name, password, account type, a true "force" flag and
     * the user wrapped by Parceler under "User".
     */
    public static Bundle createAccount(Context context, User loginResponse) {
        Bundle result = null;
        AccountManager accountManager = AccountHelper.removeAllAccounts(context, null);

        Account account = new Account(loginResponse.getName(), "br.com.virtualcamera");
        if (accountManager.addAccountExplicitly(account, loginResponse.getPassword(), null)) {
            ContentResolver.setIsSyncable(account, "br.com.virtualcamera.provider", 1);
            ContentResolver.setMasterSyncAutomatically(true);
            // The period is in seconds: 60 * 60 * 24 = 86400, so one sync a day, with an empty
            // extras bundle.
            ContentResolver.addPeriodicSync(account, "br.com.virtualcamera.provider",
                    new Bundle(), (long) (60 * 60 * 24));
            ContentResolver.setSyncAutomatically(account, "br.com.virtualcamera.provider", true);

            result = new Bundle();
            try {
                result.putString("authAccount", loginResponse.getName());
                result.putString("USER_PASS", loginResponse.getPassword());
                result.putString("accountType", account.type);
                result.putBoolean("force", true);
                result.putParcelable("User", Parcels.wrap(loginResponse));
            } catch (Exception e) {
                if (Logger.enabled) e.printStackTrace();
                result = null;
            }

        }
        return result;
    }
}
