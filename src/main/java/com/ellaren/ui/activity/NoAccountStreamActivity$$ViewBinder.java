/*
 * Binds the no-account screen. The image view goes into the activity's image field, and the
 * Facebook login, e-mail login and e-mail register views get debounced listeners that call
 * onFacebookClick, onEmailClick and onRegisterClick. bind throws if any of the four IDs is missing
 * from the layout.
 */
package com.ellaren.ui.activity;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

public class NoAccountStreamActivity$$ViewBinder<T extends NoAccountStreamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.image = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    // These three views are used only for their listeners and are not kept in fields.
    view = (View) finder.findRequiredView(source, R.id.facebook_login, "method 'onFacebookClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFacebookClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.email_login, "method 'onEmailClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onEmailClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.email_register, "method 'onRegisterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRegisterClick();
      }
    });
  }

  /**
   * Only image is cleared; the three listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.image = null;
  }
}
