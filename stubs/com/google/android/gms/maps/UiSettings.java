// Stand-in for Google Play services maps (com.google.android.gms.maps, not served on Maven Central): a plain
// map that keeps its camera, markers and listeners; it draws no tiles. Only the members the app calls.
package com.google.android.gms.maps;

/** The map's built-in controls. */
public final class UiSettings {

  private boolean compassEnabled = true;
  private boolean myLocationButtonEnabled = true;

  UiSettings() {
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }
}
