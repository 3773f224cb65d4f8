/*
 * Links a ViewHolderConfigUser to its layout. bind stores the name, email, username and photo
 * views on the target and attaches click handlers to the photo and to a separate edit view, and
 * both handlers call onEditPhotoClick. unbind clears the four fields.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ViewHolderConfigUser$$ViewBinder<T extends ViewHolderConfigUser> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'simpleDraweeView' and method 'onEditPhotoClick'");
    target.simpleDraweeView = finder.castView(view, R.id.user_image, "field 'simpleDraweeView'");
    // DebouncingOnClickListener ignores further clicks until the next frame is posted, so a quick
    // double tap reaches onEditPhotoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onEditPhotoClick();
      }
    });
    // The edit view only gets a listener and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.edit, "method 'onEditPhotoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onEditPhotoClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.email = null;
    target.username = null;
    target.simpleDraweeView = null;
  }
}
