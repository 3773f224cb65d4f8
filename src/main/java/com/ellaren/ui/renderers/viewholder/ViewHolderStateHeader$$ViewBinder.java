/*
 * Binds the text_item view into ViewHolderStateHeader.title. A layout lacking that view, or
 * holding one of another type, throws with the quoted description, and unbind sets the field back
 * to null.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewHolderStateHeader$$ViewBinder<T extends ViewHolderStateHeader> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_item, "field 'title'");
    target.title = finder.castView(view, R.id.text_item, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
