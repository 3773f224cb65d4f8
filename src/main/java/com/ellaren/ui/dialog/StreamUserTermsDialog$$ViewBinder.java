/*
 * Binds StreamUserTermsDialog's scroll view and accept button and routes accept and deny clicks.
 * Unbind clears the two fields while the listeners stay set.
 */
package com.ellaren.ui.dialog;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.view.BottomScrollView;

public class StreamUserTermsDialog$$ViewBinder<T extends StreamUserTermsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Looks up bottom_scrollview, failing if it is missing, and casts it to BottomScrollView.
        target.bottomScrollView = finder.castView((View)finder.findRequiredView(source, R.id.bottom_scrollview, "field 'bottomScrollView'"), R.id.bottom_scrollview, "field 'bottomScrollView'");
        View view;
        // One lookup serves both the accept field and its click handler; the string names both for
        // the missing-view error.
        view = finder.findRequiredView(source, R.id.accept, "field 'accept' and method 'onAcceptClick'");
        target.accept = finder.castView(view, R.id.accept, "field 'accept'");
        // Debounced against rapid repeat taps, which matters because accept acts in two steps.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAcceptClick();
                }
            });
        // Deny has no field, only a click handler.
        view = finder.findRequiredView(source, R.id.deny, "method 'onDenyClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onDenyClick();
                }
            });
    }

    @Override
    public void unbind(T target) {
        target.bottomScrollView = null;
        target.accept = null;
    }
}
