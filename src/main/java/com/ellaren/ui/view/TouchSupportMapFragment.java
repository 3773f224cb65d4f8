/*
 * Wraps the map fragment's view in a TouchableWrapper so touches on the map can be observed. The
 * wrapper goes to the framework, while getView returns the inner map view.
 */
package com.ellaren.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class TouchSupportMapFragment extends SupportMapFragment {

    public View mapView;
    public TouchableWrapper touchWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = super.onCreateView(inflater, container, savedInstanceState);
        touchWrapper = new TouchableWrapper(getActivity());
        touchWrapper.addView(mapView);
        return touchWrapper;
    }

    @Override
    public View getView() {
        // Returns null until onCreateView has run.
        return mapView;
    }
}
