/*
 * Connects a ViewHolderConfig to its row layout: bind finds the name and icon views by id, casts
 * them to the holder's field types and assigns them, and throws with the quoted field name if
 * either is missing. unbind sets both fields back to null.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderConfig$$ViewBinder<T extends ViewHolderConfig> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'fontText'");
    target.fontText = finder.castView(view, R.id.name, "field 'fontText'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  @Override
  public void unbind(T target) {
    target.fontText = null;
    target.icon = null;
  }
}
