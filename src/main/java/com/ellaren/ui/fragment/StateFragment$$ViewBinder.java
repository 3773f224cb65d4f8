/*
 * Binds a StateFragment's recyclerView field to the view with id recycler_view_city, and clears
 * that field again on unbind.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class StateFragment$$ViewBinder<T extends com.ellaren.ui.fragment.StateFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.recycler_view_city, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_city, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
