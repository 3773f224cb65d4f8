/*
 * Binds a ViewHolderConfigHeader's title: bind looks up the title id in the source, casts it and
 * stores it in fontText, and unbind clears that field again.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderConfigHeader$$ViewBinder<T extends ViewHolderConfigHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'fontText'");
    target.fontText = finder.castView(view, R.id.title, "field 'fontText'");
  }

  @Override
  public void unbind(T target) {
    target.fontText = null;
  }
}
