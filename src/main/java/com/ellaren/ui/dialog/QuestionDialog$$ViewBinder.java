/*
 * Binds QuestionDialog's title, ok and cancel views and routes the two buttons to onOkClick and
 * onCancelClick; unbind clears all three fields.
 */
package com.ellaren.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QuestionDialog$$ViewBinder<T extends QuestionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Looks up text_title, failing if it is missing, and casts it to TextView.
        target.title = finder.castView((View)finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
        View view;
        // One lookup serves both the ok field and its click handler; the string lists both uses
        // for the missing-view error.
        view = finder.findRequiredView(source, R.id.ok_button, "field 'ok' and method 'onOkClick'");
        target.ok = finder.castView(view, R.id.ok_button, "field 'ok'");
        // Debounced, so rapid repeat taps on ok are ignored.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onOkClick();
                }
            });
        view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancel' and method 'onCancelClick'");
        target.cancel = finder.castView(view, R.id.cancel_button, "field 'cancel'");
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
        // Listeners stay attached to the buttons; only the references are dropped.
        target.title = null;
        target.ok = null;
        target.cancel = null;
    }
}
