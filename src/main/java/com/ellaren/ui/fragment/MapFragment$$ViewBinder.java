/*
 * Wires MapFragment's view fields by finding each required view id in the source, casting it to
 * the field's type and assigning it. The total-cameras view also gets a click listener that
 * forwards to onClickTotalCamera. unbind nulls the same five fields so the fragment keeps no view
 * references once its views are gone.
 */
package com.ellaren.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.view.TouchableWrapper;
import com.google.android.gms.maps.MapView;

public class MapFragment$$ViewBinder<T extends MapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a renamed id surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.touchable_wrapper, "field 'touchableWrapper'");
    target.touchableWrapper =
        finder.castView(view, R.id.touchable_wrapper, "field 'touchableWrapper'");
    view = finder.findRequiredView(source, R.id.total_cameras, "field 'totalCameras' and method 'onClickTotalCamera'");
    target.totalCameras = finder.castView(view, R.id.total_cameras, "field 'totalCameras'");
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps call
    // onClickTotalCamera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickTotalCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.container_recycler_view, "field 'containerRecyclerView'");
    target.containerRecyclerView = finder.castView(view, R.id.container_recycler_view, "field 'containerRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_cameras, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_cameras, "field 'recyclerView'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.touchableWrapper = null;
    target.totalCameras = null;
    target.containerRecyclerView = null;
    target.recyclerView = null;
  }
}
