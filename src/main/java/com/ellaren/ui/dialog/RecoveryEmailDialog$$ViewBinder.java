/*
 * Binds RecoveryEmailDialog's email field and routes its cancel and ok buttons to onCancelClick
 * and onOkClick; unbind clears only the email reference.
 */
package com.ellaren.ui.dialog;

import android.view.View;
import android.widget.EditText;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RecoveryEmailDialog$$ViewBinder<T extends RecoveryEmailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Looks up edittext_email, failing if it is absent, and casts it to EditText.
        target.email = finder.castView((View)finder.findRequiredView(source, R.id.edittext_email, "field 'email'"), R.id.edittext_email, "field 'email'");
        View view;
        view = finder.findRequiredView(source, R.id.dialog_button_cancel, "method 'onCancelClick'");
        // Debounced listener: rapid repeat taps on cancel are dropped.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCancelClick();
                }
            });
        view = finder.findRequiredView(source, R.id.dialog_button_ok, "method 'onOkClick'");
        // Debouncing guards ok, which hands the address to the host activity.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onOkClick();
                }
            });
    }

    @Override
    public void unbind(T target) {
        // Button listeners stay attached; only the field is cleared.
        target.email = null;
    }
}
