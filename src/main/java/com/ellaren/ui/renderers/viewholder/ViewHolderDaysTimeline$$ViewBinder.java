/*
 * Attaches a ViewHolderDaysTimeline to its layout: bind assigns the description view, cast to its
 * field type, and the fade view, kept as a plain View. unbind nulls both so the holder drops its
 * view references.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderDaysTimeline$$ViewBinder<T extends ViewHolderDaysTimeline> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.view_fade, "field 'viewFade'");
    target.viewFade = view;
  }

  @Override
  public void unbind(T target) {
    target.description = null;
    target.viewFade = null;
  }
}
