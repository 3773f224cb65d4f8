/*
 * Navigation for a screen whose context is an Activity. It starts the no-account add flow through
 * AccountManager, switches tabs on the hosting BaseActivity, and opens ConfigActivity for a given
 * user.
 */
package com.ellaren.core;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellaren.domain.model.User;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.ConfigActivity;

import org.parceler.Parcels;

import javax.inject.Inject;

public class LoginNavigator extends BaseNavigator implements Navigator {

    @Inject
    public LoginNavigator(Activity context) {
        super(context);
    }

    /**
     * The "NoAccountStreamActivity" tag makes AccountAuthenticator pick that activity. "IsLogin"
     * is not set here, so it arrives as false. The handler is null, so the callback runs on the
     * main thread.
     */
    public void addNoAccountStreamAccount(AccountManager accountManager, Activity activity, AccountManagerCallback<Bundle> callback, int type) {

        Bundle optionsBundle = new Bundle();
        optionsBundle.putString("tag", "NoAccountStreamActivity");
        optionsBundle.putInt("type", type);
        accountManager.addAccount("br.com.virtualcamera", "Full Access", null, optionsBundle, activity, callback, null);
    }

    /**
     * The three tab methods cast the context to BaseActivity, so they require the injected
     * Activity to be one. Each switches the tab first and then closes the drawer.
     */
    public void openFirstScreen() {
        ((BaseActivity) getContext()).showDefaultTab();
        ((BaseActivity) getContext()).closeDrawer();
    }

    public void openSecondScreen() {
        ((BaseActivity) getContext()).showFavoritesTab();
        ((BaseActivity) getContext()).closeDrawer();
    }

    public void openThirdScreen() {
        ((BaseActivity) getContext()).showMyCamerasTab();
        ((BaseActivity) getContext()).closeDrawer();
    }

    public void openConfigScreen(User user) {

        Intent configIntent = new Intent(getContext(), ConfigActivity.class);
        // Wrapped with Parceler under the same "User" key that AccountCreator uses in its result
        // bundle.
        configIntent.putExtra("User", Parcels.wrap(user));
        startActivity(configIntent);
    }

}
