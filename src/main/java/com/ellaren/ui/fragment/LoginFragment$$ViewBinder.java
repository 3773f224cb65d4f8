/*
 * Wires LoginFragment's layout: each required view is found by id, fields are assigned by cast,
 * and touch and click events are routed to the fragment's handlers. The email and password fields
 * share one touch handler, whose return value decides whether the touch is consumed. Clicks go
 * through DebouncingOnClickListener, so rapid repeated clicks are dropped. unbind nulls only the
 * five stored fields; the login and recovery views were never stored, so nothing of theirs is
 * cleared.
 */
package com.ellaren.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.textInputLayoutEmail = finder.castView(finder.findRequiredView(source, R.id.textinput_email, "field 'textInputLayoutEmail'"), R.id.textinput_email, "field 'textInputLayoutEmail'");
    // The description names both the field and the method, so the error for a missing view reports
    // everything that depends on it.
    View emailView = finder.findRequiredView(source, R.id.edittext_email, "field 'email' and method 'onEditTextFocus'");
    target.email = finder.castView(emailView, R.id.edittext_email, "field 'email'");
    emailView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // Passing on the handler's result lets the fragment decide whether the touch is consumed.
        // It returns false, so the edit text still handles the touch.
        return target.onEditTextFocus(touchedView, event);
      }
    });
    target.textInputLayoutPassword = finder.castView(finder.findRequiredView(source, R.id.textinput_password, "field 'textInputLayoutPassword'"), R.id.textinput_password, "field 'textInputLayoutPassword'");
    View passwordView = finder.findRequiredView(source, R.id.edittext_password, "field 'password' and method 'onEditTextFocus'");
    target.password = finder.castView(passwordView, R.id.edittext_password, "field 'password'");
    passwordView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onEditTextFocus(touchedView, event);
      }
    });
    View facebookLoginView = finder.findRequiredView(source, R.id.facebook_login, "field 'facebookLogin' and method 'onFacebookLoginClick'");
    target.facebookLogin = finder.castView(facebookLoginView, R.id.facebook_login, "field 'facebookLogin'");
    facebookLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookLoginClick();
      }
    });
    // The login and recovery buttons are needed only for their listeners, so no field is assigned
    // for them.
    View loginView = finder.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
    View recoveryView = finder.findRequiredView(source, R.id.recovery_password, "method 'onRecoveryClick'");
    recoveryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecoveryClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textInputLayoutEmail = null;
    target.email = null;
    target.textInputLayoutPassword = null;
    target.password = null;
    target.facebookLogin = null;
  }
}
