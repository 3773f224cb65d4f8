/*
 * Connects PremiumDialog's cancel and confirm buttons in the bound view tree to onCancelPremium
 * and onConfirmPremium.
 */
package com.ellaren.ui.dialog;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PremiumDialog$$ViewBinder<T extends PremiumDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails when the layout has no view with this id; the string names the target in that
        // error.
        view = finder.findRequiredView(source, R.id.btn_premium_cancel, "method 'onCancelPremium'");
        // The debouncing listener drops rapid repeat taps on the button.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCancelPremium();
                }
            });
        view = finder.findRequiredView(source, R.id.btn_premium_confirm, "method 'onConfirmPremium'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onConfirmPremium();
                }
            });
    }

    /**
     * Nothing to clear here, since only listeners were set and no fields were bound.
     */
    @Override
    public void unbind(T target) {  }
}
