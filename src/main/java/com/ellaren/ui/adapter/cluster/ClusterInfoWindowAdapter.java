/*
 * Supplies info windows for map markers and keeps the cluster handed to setCluster.
 */
package com.ellaren.ui.adapter.cluster;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;

public class ClusterInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Cluster<CameraClusterItem> cluster;

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here and from getInfoContents makes Google Maps show its default info
        // window.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void setCluster(Cluster<CameraClusterItem> cluster) {
        this.cluster = cluster;
    }
}
