/*
 * Connects the registration fragment's layout to its fields and handlers. bind finds each required
 * view by id, casts it into the target's field and attaches listeners; unbind sets those fields
 * back to null. The three text fields share one touch handler, onEditTextFocus, and the social
 * login text and the register button get debounced click listeners. The register view carries only
 * a click handler, so unbind has no field of its own to clear for it. A missing id makes
 * findRequiredView fail, with the description string naming the field or method.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_name, "field 'textInputLayoutName'");
    target.textInputLayoutName = finder.castView(view, R.id.input_name, "field 'textInputLayoutName'");
    view = finder.findRequiredView(source, R.id.input_email, "field 'textInputLayoutEmail'");
    target.textInputLayoutEmail = finder.castView(view, R.id.input_email, "field 'textInputLayoutEmail'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'textInputLayoutPassword'");
    target.textInputLayoutPassword = finder.castView(view, R.id.input_password, "field 'textInputLayoutPassword'");
    view = finder.findRequiredView(source, R.id.edittext_name, "field 'name' and method 'onEditTextFocus'");
    target.name = finder.castView(view, R.id.edittext_name, "field 'name'");
    // The handler's result goes back to the framework; onEditTextFocus returns false, so the touch
    // is not consumed and the field still takes focus and places its cursor.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View v,
          android.view.MotionEvent event
        ) {
          return target.onEditTextFocus(v, event);
        }
      });
    // Same touch handler as the name field, so touching any of the three fields expands the panel.
    view = finder.findRequiredView(source, R.id.edittext_email, "field 'email' and method 'onEditTextFocus'");
    target.email = finder.castView(view, R.id.edittext_email, "field 'email'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View v,
          android.view.MotionEvent event
        ) {
          return target.onEditTextFocus(v, event);
        }
      });
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'password' and method 'onEditTextFocus'");
    target.password = finder.castView(view, R.id.edittext_password, "field 'password'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View v,
          android.view.MotionEvent event
        ) {
          return target.onEditTextFocus(v, event);
        }
      });
    view = finder.findRequiredView(source, R.id.facebook_login, "field 'facebookLogin' and method 'onFacebookLoginClick'");
    target.facebookLogin = finder.castView(view, R.id.facebook_login, "field 'facebookLogin'");
    // Debounced, so a quick second tap does not start a second social login.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onFacebookLoginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.terms, "field 'legalTerms'");
    target.legalTerms = finder.castView(view, R.id.terms, "field 'legalTerms'");
    // Looked up only to attach the click; onLoginClick runs the validation and the registration.
    view = finder.findRequiredView(source, R.id.register, "method 'onLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onLoginClick();
        }
      });
  }

  /**
   * Only fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.textInputLayoutName = null;
    target.textInputLayoutEmail = null;
    target.textInputLayoutPassword = null;
    target.name = null;
    target.email = null;
    target.password = null;
    target.facebookLogin = null;
    target.legalTerms = null;
  }
}
