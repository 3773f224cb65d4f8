/*
 * Stand-in for the Facebook Android SDK's AppEventsLogger (facebook-android-sdk 4.x, which reports app starts to
 * Facebook): nothing is reported.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
