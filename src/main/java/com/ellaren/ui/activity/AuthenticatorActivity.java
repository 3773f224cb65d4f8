/*
 * Reports the outcome of an account-authenticator request back to AccountManager. onCreate reads
 * the response from the launching intent and marks the request as continued, setAccountResult
 * stores the result bundle, and finish sends either that bundle or a canceled error.
 */
package com.ellaren.ui.activity;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

public abstract class AuthenticatorActivity extends MenuActivity {

    private AccountAuthenticatorResponse authenticatorResponse = null;
    private Bundle accountResult = null;

    public final void setAccountResult(Bundle extras) {
        this.accountResult = extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (authenticatorResponse != null) {
            authenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (authenticatorResponse != null) {
            if (accountResult != null) {
                authenticatorResponse.onResult(accountResult);
            } else {
                authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared after reporting so a repeated finish call does not answer the same response
            // twice.
            authenticatorResponse = null;
        }
        super.finish();
    }
}
