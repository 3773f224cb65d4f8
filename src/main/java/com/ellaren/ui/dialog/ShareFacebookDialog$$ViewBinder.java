/*
 * Binds ShareFacebookDialog's text field and routes its cancel and ok buttons to
 * onCancelButtonClick and onOkButtonClick; unbind clears only the field.
 */
package com.ellaren.ui.dialog;

import android.view.View;
import android.widget.EditText;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShareFacebookDialog$$ViewBinder<T extends ShareFacebookDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Looks up the edittext id, failing if it is missing, and casts it to EditText.
        target.materialEditText = finder.castView((View)finder.findRequiredView(source, R.id.edittext, "field 'materialEditText'"), R.id.edittext, "field 'materialEditText'");
        View view;
        view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelButtonClick'");
        // Debounced, so rapid repeat taps on cancel are ignored.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCancelButtonClick();
                }
            });
        view = finder.findRequiredView(source, R.id.ok, "method 'onOkButtonClick'");
        // The same debouncing guards ok against rapid repeat taps.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onOkButtonClick();
                }
            });
    }

    @Override
    public void unbind(T target) {
        // Click listeners remain set; only the field reference is cleared.
        target.materialEditText = null;
    }
}
