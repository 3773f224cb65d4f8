// Stand-in for Google Play services maps (com.google.android.gms.maps, not served on Maven Central): a plain
// map that keeps its camera, markers and listeners; it draws no tiles. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;

/** Prepares the maps classes; nothing to prepare in the stand-in. */
public final class MapsInitializer {

  private MapsInitializer() {
  }

  /** Returns 0, ConnectionResult.SUCCESS. */
  public static synchronized int initialize(Context context) {
    return 0;
  }
}
