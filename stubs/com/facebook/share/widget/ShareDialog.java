/*
 * Stand-in for the Facebook Android SDK's ShareDialog (facebook-android-sdk 4.x): a link goes to the Facebook
 * app as a plain text share; without that app the start throws.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private ShareDialog() {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public static void show(Activity activity, ShareContent content) {
        activity.startActivity(linkIntent(content, "com.facebook.katana"));
    }

    static Intent linkIntent(ShareContent content, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()));
        intent.setPackage(packageName);
        return intent;
    }
}
