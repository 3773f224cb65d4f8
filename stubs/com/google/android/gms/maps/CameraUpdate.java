// Stand-in for Google Play services maps (com.google.android.gms.maps, not served on Maven Central): a plain
// map that keeps its camera, markers and listeners; it draws no tiles. Only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A move of the map's camera. */
public final class CameraUpdate {

  final CameraPosition position;

  CameraUpdate(CameraPosition position) {
    this.position = position;
  }
}
