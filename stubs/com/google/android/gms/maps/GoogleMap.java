// Stand-in for Google Play services maps (com.google.android.gms.maps, not served on Maven Central): a plain
// map that keeps its camera, markers and listeners; it draws no tiles. Only the members the app calls.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** The map: its camera, markers, settings and listeners. */
public final class GoogleMap {

  /** A tap on the map outside any marker. */
  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  /** The camera moved. */
  public interface OnCameraChangeListener {
    void onCameraChange(CameraPosition position);
  }

  /** A tap on a marker; true consumes it. */
  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  /** A tap on a marker's info window. */
  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  /** Builds a marker's info window; null for the default one. */
  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  private final UiSettings uiSettings = new UiSettings();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
  private boolean myLocationEnabled;
  private OnMapClickListener mapClickListener;
  private OnCameraChangeListener cameraChangeListener;
  private OnMarkerClickListener markerClickListener;
  private OnInfoWindowClickListener infoWindowClickListener;
  private InfoWindowAdapter infoWindowAdapter;

  GoogleMap() {
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void moveCamera(CameraUpdate update) {
    cameraPosition = update.position;
    if (cameraChangeListener != null) {
      cameraChangeListener.onCameraChange(cameraPosition);
    }
  }

  public Marker addMarker(MarkerOptions options) {
    return new Marker(options);
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    mapClickListener = listener;
  }

  public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    cameraChangeListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    infoWindowClickListener = listener;
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }
}
