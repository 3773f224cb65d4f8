// Stand-in for Google Play services maps (com.google.android.gms.maps, not served on Maven Central): a plain
// map that keeps its camera, markers and listeners; it draws no tiles. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view holding a map; getMapAsync hands the map over on the main thread. */
public class MapView extends FrameLayout {

  private GoogleMap map;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void onCreate(Bundle savedInstanceState) {
    if (map == null) {
      map = new GoogleMap();
    }
  }

  public void getMapAsync(final OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        if (map == null) {
          map = new GoogleMap();
        }
        callback.onMapReady(map);
      }
    });
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public void onLowMemory() {
  }

  public void onDestroy() {
    map = null;
  }
}
