/*
 * Adds to the CameraFragment binder for NearbyFragment: once the inherited views are bound, the
 * try-again view calls onTryAgainClick when clicked.
 */
package com.ellaren.ui.fragment.camera;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> extends CameraFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.try_again, "method 'onTryAgainClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTryAgainClick();
            }
        });
    }

    /**
     * No extra fields are bound here, so unbind only needs the base class to clear its own.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
