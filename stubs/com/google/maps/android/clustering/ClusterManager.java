// Stand-in for android-maps-utils clustering (com.google.maps.android; served, but it needs Play services maps,
// which is not): groups items by a screen grid at the map's zoom. Only the members the app calls.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the items and groups them: items whose screen positions fall in the same square of
 * GRID_SIZE pixels at the map's current zoom form one cluster. cluster() hands the clusters to the
 * renderer, which puts the markers on the map.
 */
public class ClusterManager<T extends ClusterItem>
    implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

  private static final int GRID_SIZE = 100;

  /** A tap on a cluster marker; true consumes it. */
  public interface OnClusterClickListener<T extends ClusterItem> {
    boolean onClusterClick(Cluster<T> cluster);
  }

  /** A tap on a single item's marker; true consumes it. */
  public interface OnClusterItemClickListener<T extends ClusterItem> {
    boolean onClusterItemClick(T item);
  }

  private final GoogleMap map;
  private final MarkerManager markerManager;
  private final MarkerManager.Collection markers;
  private final MarkerManager.Collection clusterMarkers;
  private final List<T> items = new ArrayList<>();
  private DefaultClusterRenderer<T> renderer;
  private OnClusterClickListener<T> clusterClickListener;
  private OnClusterItemClickListener<T> clusterItemClickListener;

  public ClusterManager(Context context, GoogleMap map) {
    this.map = map;
    this.markerManager = new MarkerManager(map);
    this.clusterMarkers = markerManager.newCollection();
    this.markers = markerManager.newCollection();
    this.renderer = new DefaultClusterRenderer<>(context, map, this);
  }

  public MarkerManager.Collection getMarkerCollection() {
    return markers;
  }

  public MarkerManager.Collection getClusterMarkerCollection() {
    return clusterMarkers;
  }

  public MarkerManager getMarkerManager() {
    return markerManager;
  }

  public void setRenderer(DefaultClusterRenderer<T> renderer) {
    this.renderer.setOnClusterClickListener(null);
    this.renderer.setOnClusterItemClickListener(null);
    clusterMarkers.clear();
    markers.clear();
    this.renderer = renderer;
    renderer.onAdd();
    renderer.setOnClusterClickListener(clusterClickListener);
    renderer.setOnClusterItemClickListener(clusterItemClickListener);
    cluster();
  }

  public void addItem(T item) {
    synchronized (items) {
      items.add(item);
    }
  }

  /** Groups the items at the current zoom and renders the groups. */
  public void cluster() {
    double worldSize = 256 * Math.pow(2, map.getCameraPosition().zoom);
    Map<Long, GridCluster<T>> cells = new LinkedHashMap<>();
    synchronized (items) {
      for (T item : items) {
        LatLng position = item.getPosition();
        double x = (position.longitude / 360 + 0.5) * worldSize;
        double sin = Math.sin(Math.toRadians(position.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        long cell = ((long) Math.floor(x / GRID_SIZE) << 32) ^ (long) Math.floor(y / GRID_SIZE);
        GridCluster<T> cluster = cells.get(cell);
        if (cluster == null) {
          cluster = new GridCluster<>();
          cells.put(cell, cluster);
        }
        cluster.items.add(item);
      }
    }
    renderer.onClustersChanged(new HashSet<Cluster<T>>(cells.values()));
  }

  @Override public boolean onMarkerClick(Marker marker) {
    return markerManager.onMarkerClick(marker);
  }

  @Override public void onInfoWindowClick(Marker marker) {
  }

  public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
    clusterClickListener = listener;
    renderer.setOnClusterClickListener(listener);
  }

  public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
    clusterItemClickListener = listener;
    renderer.setOnClusterItemClickListener(listener);
  }

  /** The items of one grid square, placed at their mean position. */
  private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
    private final List<T> items = new ArrayList<>();

    @Override public LatLng getPosition() {
      double latitude = 0;
      double longitude = 0;
      for (T item : items) {
        latitude += item.getPosition().latitude;
        longitude += item.getPosition().longitude;
      }
      return new LatLng(latitude / items.size(), longitude / items.size());
    }

    @Override public Collection<T> getItems() {
      return items;
    }

    @Override public int getSize() {
      return items.size();
    }
  }
}
