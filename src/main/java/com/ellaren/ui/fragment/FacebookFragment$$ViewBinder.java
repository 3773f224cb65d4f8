/*
 * Gives FacebookFragment its click handling: bind finds three required views by id and attaches to
 * each a debouncing listener that calls the matching fragment method.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FacebookFragment$$ViewBinder<T extends FacebookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.facebook_login, "method 'onFacebookClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFacebookClick();
      }
    });
    view = finder.findRequiredView(source, R.id.email_login, "method 'onEmailClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.email_register, "method 'onRegisterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRegisterClick();
      }
    });
  }

  /**
   * Left empty because bind stores no view in any field of the target, so there is nothing to
   * clear.
   */
  @Override
  public void unbind(T target) {
  }
}
