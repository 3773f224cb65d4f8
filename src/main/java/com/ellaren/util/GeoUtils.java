/*
 * Computes the great-circle distance between a device Location and a map LatLng with the haversine
 * formula, using a mean Earth radius of 6371 km.
 */
package com.ellaren.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class GeoUtils {
    public static double distanceKm(Location location1, LatLng location2) {
        double lat1 = location1.getLatitude();
        double lat2 = location2.latitude;
        double lng1 = location1.getLongitude();
        double lng2 = location2.longitude;

        int r = 6371;
        double dLat = Math.toRadians(lat2-lat1);
        double dLng = Math.toRadians(lng2-lng1);
        double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLng/2) * Math.sin(dLng/2);
        // Example: two points one degree of latitude apart on one meridian give dLat ≈ 0.017453
        // rad, a ≈ 7.615e-5 and c ≈ 0.017453, so about 111.2 km.
        double c = 2 * Math.asin(Math.sqrt(a));
        return r * c;
    }


}
