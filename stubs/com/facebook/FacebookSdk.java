/*
 * Stand-in for the Facebook Android SDK's FacebookSdk (facebook-android-sdk 4.x needs an app id and Facebook's
 * servers): keeps the application context; nothing is sent anywhere.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
