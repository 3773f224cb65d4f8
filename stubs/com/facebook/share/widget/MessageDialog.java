/*
 * Stand-in for the Facebook Android SDK's MessageDialog (facebook-android-sdk 4.x): a link goes to the Messenger
 * app as a plain text share; without that app the start throws.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public final class MessageDialog {

    private MessageDialog() {
    }

    public static void show(Activity activity, ShareContent content) {
        activity.startActivity(ShareDialog.linkIntent(content, "com.facebook.orca"));
    }
}
