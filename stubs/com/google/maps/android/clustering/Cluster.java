// Stand-in for android-maps-utils clustering (com.google.maps.android; served, but it needs Play services maps,
// which is not): groups items by a screen grid at the map's zoom. Only the members the app calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/** Items grouped at one place. */
public interface Cluster<T extends ClusterItem> {

  LatLng getPosition();

  Collection<T> getItems();

  int getSize();
}
