// Stand-in for smart-location-lib (io.nlopez.smartlocation, not served on Maven Central): a device stand-in over
// Android's LocationManager that reports the location services state and one fix. Only the members the app calls.
package io.nlopez.smartlocation.location.utils;

import android.content.Context;
import android.location.LocationManager;

/** Whether location services are on and which providers can give a fix. */
public class LocationState {

  private final LocationManager locationManager;

  private LocationState(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public static LocationState with(Context context) {
    return new LocationState(context.getApplicationContext());
  }

  /** On when the device's location setting is on. */
  public boolean locationServicesEnabled() {
    return locationManager != null && locationManager.isLocationEnabled();
  }

  /** True when the GPS or the network provider is enabled. */
  public boolean isAnyProviderAvailable() {
    return locationManager != null
        && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
  }
}
