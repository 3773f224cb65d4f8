/*
 * Binds the three password fields of ChangePasswordDialog and attaches debounced click listeners
 * that call onCancelClick and onOkClick for the cancel and OK buttons.
 */
package com.ellaren.ui.dialog;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangePasswordDialog$$ViewBinder<T extends ChangePasswordDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field lookup uses findRequiredView, so a layout lacking any of these ids fails at bind
    // time with the quoted description.
    target.passwordOld = finder.castView(finder.findRequiredView(source, R.id.edittext_password_old, "field 'passwordOld'"), R.id.edittext_password_old, "field 'passwordOld'");
    target.passwordNew = finder.castView(finder.findRequiredView(source, R.id.edittext_password_new, "field 'passwordNew'"), R.id.edittext_password_new, "field 'passwordNew'");
    target.passwordConfirm = finder.castView(finder.findRequiredView(source, R.id.edittext_password_confirm, "field 'passwordConfirm'"), R.id.edittext_password_confirm, "field 'passwordConfirm'");
    // The buttons are only wired to methods and are not stored in fields, so the local view
    // variable is reused for each.
    view = finder.findRequiredView(source, R.id.dialog_button_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_button_ok, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The button listeners stay in place; only the three text field references are dropped.
    target.passwordOld = null;
    target.passwordNew = null;
    target.passwordConfirm = null;
  }
}
