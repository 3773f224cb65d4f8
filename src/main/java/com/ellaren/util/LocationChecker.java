/*
 * Returns whether device location services are on. For API levels above 22 it gates the check on a
 * stored "gpsEnabled" preference and on runtime location permission. It may request permissions as
 * a side effect and returns false while they are missing.
 */
package com.ellaren.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.nlopez.smartlocation.SmartLocation;

public class LocationChecker {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static boolean checkLocationEnabled(Activity activity) {
        boolean gpsEnabled = false;

        try {
            if (Build.VERSION.SDK_INT > 22) {
                // Preference value 2 queries location services without checking permission, value
                // 1 leaves the result false, and any other value goes through the permission
                // check.
                if (PrefsHelper.readPreference(activity, "gpsEnabled") == 2) {
                    gpsEnabled = SmartLocation.with(activity).location().state().locationServicesEnabled();
                } else if (PrefsHelper.readPreference(activity, "gpsEnabled") == 1) {
                } else {
                    int hasCoarseAccess = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    int hasFineAccess = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    if (hasCoarseAccess == PackageManager.PERMISSION_GRANTED || hasFineAccess == PackageManager.PERMISSION_GRANTED) {
                        gpsEnabled = SmartLocation.with(activity).location().state().locationServicesEnabled();
                    } else {
                        // Requests both permissions with request code 1 and returns false now; the
                        // user's answer arrives later through the activity's permission-result
                        // callback.
                        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 1);
                    }
                }
            } else {
                gpsEnabled = SmartLocation.with(activity).location().state().locationServicesEnabled();
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }

        }

        return gpsEnabled;
    }
}
