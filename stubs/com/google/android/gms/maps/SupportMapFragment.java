// Stand-in for Google Play services maps (com.google.android.gms.maps, not served on Maven Central): a plain
// map that keeps its camera, markers and listeners; it draws no tiles. Only the members the app calls.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment holding a MapView. */
public class SupportMapFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    MapView mapView = new MapView(getActivity());
    mapView.onCreate(savedInstanceState);
    return mapView;
  }
}
