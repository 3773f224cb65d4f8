/*
 * Binds the plan fragment's recycler view by id into recyclerView in bind and clears that field in
 * unbind, so the fragment holds no view reference after unbinding.
 */
package com.ellaren.ui.fragment.plans;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class PlanFragment$$ViewBinder<T extends PlanFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
