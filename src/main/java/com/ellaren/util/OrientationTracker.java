package com.ellaren.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held. Each time the held angle changes by a quarter turn it reports
 * the orientation (Configuration.ORIENTATION_PORTRAIT 1 or ORIENTATION_LANDSCAPE 2) and the angle
 * (0, 90, 180 or 270 degrees).
 */
public abstract class OrientationTracker extends OrientationEventListener {

    private int lastRotation = -1;

    public OrientationTracker(Activity activity) {
        super(activity);
    }

    public abstract void onRotationChanged(int orientation, int rotation);

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int rotation = ((degrees + 45) / 90 % 4) * 90;
        if (rotation != lastRotation) {
            lastRotation = rotation;
            int orientation = rotation == 90 || rotation == 270
                    ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
            onRotationChanged(orientation, rotation);
        }
    }
}
