package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public class CityFragment$$ViewBinder<T extends CityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout missing either id throws at bind time.
    view = finder.findRequiredView(source, R.id.text_item, "field 'header'");
    target.header = finder.castView(view, R.id.text_item, "field 'header'");
    view = finder.findRequiredView(source, R.id.recycler_view_city, "field 'observableRecyclerView'");
    target.observableRecyclerView = finder.castView(view, R.id.recycler_view_city, "field 'observableRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // These fields become null after unbind, which is why scrollToPosition checks the recycler
    // view first.
    target.header = null;
    target.observableRecyclerView = null;
  }
}
