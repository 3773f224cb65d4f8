/*
 * Opens the terms screen and the app's store page from an injected Activity. For the store, it
 * first tries the market: scheme and falls back to a web address.
 */
package com.ellaren.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ellaren.ui.activity.TermsActivity;

import javax.inject.Inject;

public class SupportNavigator extends BaseNavigator implements Navigator {

    @Inject
    public SupportNavigator(Activity context) {
        super(context);
    }

    public void openTerms() {

        Intent termsIntent = new Intent(getContext(), TermsActivity.class);
        startActivity(termsIntent);
    }

    public void openStore() {

        // The market: URI is handled by an installed store app. If no activity can handle it,
        // ActivityNotFoundException is thrown and the catch opens the same listing as a web page.
        // A missing browser is not caught there.
        Uri uri = Uri.parse("market://details?id=com.ellaren");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ellaren")));
        }
    }
}
