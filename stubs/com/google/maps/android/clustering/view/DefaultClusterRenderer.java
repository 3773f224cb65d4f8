// Stand-in for android-maps-utils clustering (com.google.maps.android; served, but it needs Play services maps,
// which is not): groups items by a screen grid at the map's zoom. Only the members the app calls.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Draws a cluster of more than MIN_CLUSTER_SIZE items as one marker titled with its size, and
 * smaller clusters as one marker per item.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

  private static final int MIN_CLUSTER_SIZE = 4;

  private final ClusterManager<T> clusterManager;
  private final Map<Marker, Cluster<T>> markerToCluster = new HashMap<>();
  private final Map<Marker, T> markerToItem = new HashMap<>();
  private ClusterManager.OnClusterClickListener<T> clusterClickListener;
  private ClusterManager.OnClusterItemClickListener<T> clusterItemClickListener;

  public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
    this.clusterManager = clusterManager;
  }

  /** Called when the renderer is set on the manager: takes over the clicks on its markers. */
  public void onAdd() {
    clusterManager.getMarkerCollection().setOnMarkerClickListener(
        new GoogleMap.OnMarkerClickListener() {
          @Override public boolean onMarkerClick(Marker marker) {
            T item = markerToItem.get(marker);
            return item != null && clusterItemClickListener != null
                && clusterItemClickListener.onClusterItemClick(item);
          }
        });
    clusterManager.getClusterMarkerCollection().setOnMarkerClickListener(
        new GoogleMap.OnMarkerClickListener() {
          @Override public boolean onMarkerClick(Marker marker) {
            Cluster<T> cluster = markerToCluster.get(marker);
            return cluster != null && clusterClickListener != null
                && clusterClickListener.onClusterClick(cluster);
          }
        });
  }

  public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
    clusterManager.getMarkerCollection().clear();
    clusterManager.getClusterMarkerCollection().clear();
    markerToCluster.clear();
    markerToItem.clear();
    for (Cluster<T> cluster : clusters) {
      if (shouldRenderAsCluster(cluster)) {
        MarkerOptions options = new MarkerOptions().position(cluster.getPosition())
            .title(String.valueOf(cluster.getSize()));
        markerToCluster.put(clusterManager.getClusterMarkerCollection().addMarker(options), cluster);
      } else {
        for (T item : cluster.getItems()) {
          MarkerOptions options = new MarkerOptions().position(item.getPosition());
          onBeforeClusterItemRendered(item, options);
          markerToItem.put(clusterManager.getMarkerCollection().addMarker(options), item);
        }
      }
    }
  }

  public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
    clusterClickListener = listener;
  }

  public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
    clusterItemClickListener = listener;
  }

  protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
    return cluster.getSize() > MIN_CLUSTER_SIZE;
  }

  protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
  }
}
