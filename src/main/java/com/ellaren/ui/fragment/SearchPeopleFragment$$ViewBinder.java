/*
 * Binds the recycler_view_city view into the people search fragment's recyclerView field, failing
 * through findRequiredView if the id is absent; unbind clears that field.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class SearchPeopleFragment$$ViewBinder<T extends SearchPeopleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_city, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_city, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
