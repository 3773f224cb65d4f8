// Stand-in for android-maps-utils clustering (com.google.maps.android; served, but it needs Play services maps,
// which is not): groups items by a screen grid at the map's zoom. Only the members the app calls.
package com.google.maps.android;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Keeps markers in collections, each with its own click listener and info window adapter. */
public class MarkerManager implements GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener {

  private final GoogleMap map;
  private final Map<Marker, Collection> owners = new HashMap<>();

  public MarkerManager(GoogleMap map) {
    this.map = map;
  }

  public Collection newCollection() {
    return new Collection();
  }

  @Override public View getInfoWindow(Marker marker) {
    Collection collection = owners.get(marker);
    return collection != null && collection.infoWindowAdapter != null
        ? collection.infoWindowAdapter.getInfoWindow(marker) : null;
  }

  @Override public View getInfoContents(Marker marker) {
    Collection collection = owners.get(marker);
    return collection != null && collection.infoWindowAdapter != null
        ? collection.infoWindowAdapter.getInfoContents(marker) : null;
  }

  @Override public boolean onMarkerClick(Marker marker) {
    Collection collection = owners.get(marker);
    return collection != null && collection.markerClickListener != null
        && collection.markerClickListener.onMarkerClick(marker);
  }

  /** A set of markers. */
  public class Collection {

    private final Set<Marker> markers = new HashSet<>();
    private GoogleMap.InfoWindowAdapter infoWindowAdapter;
    private GoogleMap.OnMarkerClickListener markerClickListener;

    public Marker addMarker(MarkerOptions options) {
      Marker marker = map.addMarker(options);
      markers.add(marker);
      owners.put(marker, this);
      return marker;
    }

    public java.util.Collection<Marker> getMarkers() {
      return java.util.Collections.unmodifiableCollection(markers);
    }

    public void clear() {
      for (Marker marker : markers) {
        marker.remove();
        owners.remove(marker);
      }
      markers.clear();
    }

    public void setOnInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
      infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
      markerClickListener = listener;
    }
  }
}
