/*
 * Binds QualityDialog's recycler view and routes the close and ok buttons to onCloseClick and
 * onOkClick. Unbinding clears only the recycler field, because the buttons are not stored.
 */
package com.ellaren.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QualityDialog$$ViewBinder<T extends QualityDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Looks the view up, fails if it is missing, then casts it to the field's RecyclerView
        // type.
        target.recyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recycler_resolution, "field 'recyclerView'"), R.id.recycler_resolution, "field 'recyclerView'");
        View view;
        view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        // Debounced, so rapid repeat taps on close are ignored.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCloseClick();
                }
            });
        view = finder.findRequiredView(source, R.id.ok, "method 'onOkClick'");
        // The same debouncing guards ok, which sends applyQuality to the activity.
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
        target.recyclerView = null;
    }
}
