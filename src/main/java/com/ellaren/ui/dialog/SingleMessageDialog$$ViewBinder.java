/*
 * Binds SingleMessageDialog's message text view and routes its one button to onCancelClick; unbind
 * clears the text field.
 */
package com.ellaren.ui.dialog;

import android.view.View;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SingleMessageDialog$$ViewBinder<T extends SingleMessageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The message goes to the view with the dialog_title id; the lookup fails if that view is
        // missing.
        target.text = finder.castView((View)finder.findRequiredView(source, R.id.dialog_title, "field 'text'"), R.id.dialog_title, "field 'text'");
        View view;
        view = finder.findRequiredView(source, R.id.dialog_button_cancel, "method 'onCancelClick'");
        // Debounced, so rapid repeat taps on the close button are ignored.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCancelClick();
                }
            });
    }

    @Override
    public void unbind(T target) {
        target.text = null;
    }
}
