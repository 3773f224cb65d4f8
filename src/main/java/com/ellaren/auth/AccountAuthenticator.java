/*
 * Connects the app to Android's AccountManager as the authenticator for its account type.
 * addAccount and getAuthToken answer with a bundle holding KEY_INTENT, which makes AccountManager
 * start a sign-in activity, unless getAuthToken finds a cached token and returns it directly. Each
 * intent carries the AccountAuthenticatorResponse so the started activity can report its result
 * back to the waiting caller. A "tag" string in the add-account options chooses which activity is
 * started. editProperties, confirmCredentials and updateCredentials return null, and hasFeatures
 * always answers false.
 */
package com.ellaren.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.NoAccountStreamActivity;

public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used both to build the intents and to obtain the AccountManager in getAuthToken.
     */
    private Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response,
                                 String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] features, Bundle options) {

        Class<?> cls;
        // AccountAdder sends "AuthActivity" and LoginNavigator sends "NoAccountStreamActivity".
        // Any other tag, including a missing one, falls through to BaseActivity.
        String tag = options.getString("tag");
        if ("AuthActivity".equals(tag)) {
            cls = AuthActivity.class;
        } else if ("NoAccountStreamActivity".equals(tag)) {
            cls = NoAccountStreamActivity.class;
        } else {
            cls = BaseActivity.class;
        }
        Intent am = new Intent(context, cls);
        // Bundle getters return defaults for absent keys. LoginNavigator never sets "IsLogin" or
        // "email", so its intent gets false and null for them, while a missing "type" becomes 0.
        am.putExtra("IsLogin", options.getBoolean("IsLogin"));
        am.putExtra("ACCOUNT_TYPE", accountType);
        am.putExtra("AUTH_TYPE", authTokenType);
        am.putExtra("IS_ADDING_ACCOUNT", true);
        // This response object is what lets the launched activity deliver an account or an error
        // to the AccountManager callback.
        am.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        am.putExtra("type", options.getInt("type"));
        am.putExtra("email", options.getString("email"));
        options.remove("type");
        Bundle status = new Bundle();
        // Returning KEY_INTENT instead of account data tells AccountManager to launch this
        // activity and wait for the response.
        status.putParcelable(AccountManager.KEY_INTENT, am);
        return status;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        String type;
        // A label is returned only when the token type is exactly "ACCOUNT_TYPE". The "Full
        // Access" type used by AccountAdder and LoginNavigator gets null.
        if (!"ACCOUNT_TYPE".equals(authTokenType)) {
            type = null;
        } else {
            type = authTokenType;
        }
        return type;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                                     Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response,
                               Account account, String authTokenType, Bundle loginOptions) {
        AccountManager am = AccountManager.get(context);
        if (am != null) {
            // peekAuthToken only reads a token already stored for this account and type, so this
            // path does no network work.
            String authtoken = am.peekAuthToken(account, authTokenType);
            if (TextUtils.isEmpty(authtoken) && am.getPassword(account) != null) {
            }
            // With a cached token, the name, type and token come back immediately and no UI is
            // shown.
            if (!TextUtils.isEmpty(authtoken)) {
                final Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                result.putString(AccountManager.KEY_AUTHTOKEN, authtoken);
                return result;
            }
        }

        // No cached token, so the user is asked to sign in again through AuthActivity.
        final Intent intent = new Intent(context, AuthActivity.class);
        // Unlike addAccount, this intent has no IS_ADDING_ACCOUNT extra, and it carries the
        // existing account's name.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra("ACCOUNT_TYPE", account.type);
        intent.putExtra("AUTH_TYPE", authTokenType);
        intent.putExtra("ACCOUNT_NAME", account.name);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response,
                                    Account account, String authTokenType, Bundle loginOptions) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
                              Account account, String[] features) {
        final Bundle result = new Bundle();
        // The requested features are never checked, so any feature list, even an empty one, gives
        // false.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

}
