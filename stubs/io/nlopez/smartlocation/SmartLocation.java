// Stand-in for smart-location-lib (io.nlopez.smartlocation, not served on Maven Central): a device stand-in over
// Android's LocationManager that reports the location services state and one fix. Only the members the app calls.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import io.nlopez.smartlocation.location.utils.LocationState;

/** Entry point: SmartLocation.with(context).location()... */
public class SmartLocation {

  private final Context context;

  private SmartLocation(Context context) {
    this.context = context.getApplicationContext();
  }

  public static SmartLocation with(Context context) {
    return new SmartLocation(context);
  }

  public LocationControl location() {
    return new LocationControl(context);
  }

  /** Location requests: the state, and fixes from the GPS or, failing that, the network. */
  public static class LocationControl {

    private final Context context;
    private boolean oneFix;

    LocationControl(Context context) {
      this.context = context;
    }

    public LocationState state() {
      return LocationState.with(context);
    }

    public LocationControl oneFix() {
      oneFix = true;
      return this;
    }

    /**
     * Asks the enabled provider for a fix (one, or every one after oneFix() was not called) and
     * passes it to the listener on the main thread. Nothing is reported without an enabled
     * provider or without the location permission.
     */
    public void start(final OnLocationUpdatedListener listener) {
      final LocationManager manager =
          (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      if (manager == null) {
        return;
      }
      String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
          ? LocationManager.GPS_PROVIDER
          : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
              ? LocationManager.NETWORK_PROVIDER : null;
      if (provider == null) {
        return;
      }
      LocationListener locationListener = new LocationListener() {
        @Override public void onLocationChanged(Location location) {
          listener.onLocationUpdated(location);
        }

        @Override public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override public void onProviderEnabled(String provider) {
        }

        @Override public void onProviderDisabled(String provider) {
        }
      };
      try {
        if (oneFix) {
          manager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
        } else {
          manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        }
      } catch (SecurityException e) {
        // No location permission: no fix.
      }
    }
  }
}
