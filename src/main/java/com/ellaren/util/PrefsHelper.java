package com.ellaren.util;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Small int settings kept in the app's default preferences. An unset key reads 0.
 */
public class PrefsHelper {

    public static void savePreference(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int readPreference(Activity activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(key, 0);
    }
}
