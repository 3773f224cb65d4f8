/*
 * Stand-in for Google Play services InstanceID (com.google.android.gms:play-services-gcm, not
 * usable without Play services on the device): one instance ID per application, kept in the
 * app's preferences; deleteInstanceID drops it so the next one is new.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class InstanceID {

    private static InstanceID instance;

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        this.prefs = context.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context);
        }
        return instance;
    }

    public void deleteInstanceID() throws IOException {
        prefs.edit().clear().commit();
    }
}
