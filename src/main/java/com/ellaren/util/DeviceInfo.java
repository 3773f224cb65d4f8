package com.ellaren.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {

    /**
     * The device's Android id, which the server keys streaming servers and published cameras on.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
