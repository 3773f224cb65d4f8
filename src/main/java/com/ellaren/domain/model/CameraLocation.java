package com.ellaren.domain.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * The map's last camera position: where it looked and how far it was zoomed.
 */
public class CameraLocation {

    private LatLng latLng;
    private float zoom;

    public CameraLocation(LatLng latLng, float zoom) {
        this.latLng = latLng;
        this.zoom = zoom;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public float getZoom() {
        return zoom;
    }
}
