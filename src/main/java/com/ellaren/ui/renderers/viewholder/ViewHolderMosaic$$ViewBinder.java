/*
 * Binds a ViewHolderMosaic's name label: bind finds the mosaic_name view, casts it and stores it
 * in mosaicName, and unbind sets that field back to null.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderMosaic$$ViewBinder<T extends ViewHolderMosaic> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mosaic_name, "field 'mosaicName'");
    target.mosaicName = finder.castView(view, R.id.mosaic_name, "field 'mosaicName'");
  }

  @Override
  public void unbind(T target) {
    target.mosaicName = null;
  }
}
