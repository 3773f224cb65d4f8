/*
 * Connects a ViewHolderNavigation to its row layout: bind looks up the icon and name views by id,
 * casts each to its field's type and assigns it to the target. unbind clears both fields so the
 * holder stops referencing the views.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderNavigation$$ViewBinder<T extends ViewHolderNavigation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.name = null;
  }
}
