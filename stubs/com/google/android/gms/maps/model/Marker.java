// Stand-in for Google Play services maps (com.google.android.gms.maps, not served on Maven Central): a plain
// map that keeps its camera, markers and listeners; it draws no tiles. Only the members the app calls.
package com.google.android.gms.maps.model;

/** A marker on the map. */
public final class Marker {

  private final MarkerOptions options;
  private boolean removed;

  public Marker(MarkerOptions options) {
    this.options = options;
  }

  public void remove() {
    removed = true;
  }
}
