/*
 * Styles each individual camera marker before the clustering library adds it to the map, while
 * cluster markers keep the default rendering.
 */
package com.ellaren.ui.adapter.cluster;

import android.content.Context;

import br.com.virtualcamera.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class CameraClusterRenderer extends DefaultClusterRenderer<CameraClusterItem> {

    public CameraClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(CameraClusterItem item, MarkerOptions markerOptions) {
        markerOptions.title(item.getCamera().getTitle());
        // The snippet carries the camera's remote id as text, so the marker itself identifies
        // which camera it shows.
        markerOptions.snippet(String.valueOf(item.getCamera().getRemoteId()));

        // Enabled cameras get pin_map_compress, and disabled ones get pin_offline.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(item.getCamera().isEnabled() ? R.mipmap.pin_map_compress : R.mipmap.pin_offline));
    }
}
