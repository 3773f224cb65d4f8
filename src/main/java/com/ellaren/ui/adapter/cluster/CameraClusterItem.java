/*
 * Wraps a Camera as a map cluster item, placing it at the coordinates parsed from the camera's
 * latitude and longitude strings.
 */
package com.ellaren.ui.adapter.cluster;

import com.ellaren.domain.model.Camera;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class CameraClusterItem implements ClusterItem {
    private Camera camera;

    public CameraClusterItem(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public LatLng getPosition() {
        // Parsed on every call: "-23.5" gives -23.5, while a non-numeric string throws
        // NumberFormatException.
        return new LatLng(Double.parseDouble(camera.getLatitude()), Double.parseDouble(camera.getLongitude()));
    }
}
