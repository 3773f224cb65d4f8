// Stand-in for smart-location-lib (io.nlopez.smartlocation, not served on Maven Central): a device stand-in over
// Android's LocationManager that reports the location services state and one fix. Only the members the app calls.
package io.nlopez.smartlocation;

import android.location.Location;

/** Receives location fixes. */
public interface OnLocationUpdatedListener {

  void onLocationUpdated(Location location);
}
