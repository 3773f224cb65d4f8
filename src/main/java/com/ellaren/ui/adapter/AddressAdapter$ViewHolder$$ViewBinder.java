/*
 * Binds AddressAdapter.ViewHolder.titleItem to the row's R.id.location_name view as a FontText
 * when the holder calls ButterKnife.bind, and clears the field again on unbind.
 */
package com.ellaren.ui.adapter;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends com.ellaren.ui.adapter.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming field 'titleItem' if the row has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.location_name, "field 'titleItem'");
    target.titleItem = finder.<FontText>castView(view, R.id.location_name, "field 'titleItem'");
  }

  @Override
  public void unbind(T target) {
    target.titleItem = null;
  }
}
