/*
 * Extends the CameraFragment binder: bind first binds every inherited view field, then routes
 * clicks on the try_again button to onTryAgainClick. unbind has no extra field to clear, so it
 * only delegates.
 */
package com.ellaren.ui.fragment.camera;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FavoriteFragment$$ViewBinder<T extends com.ellaren.ui.fragment.camera.FavoriteFragment>
    extends com.ellaren.ui.fragment.camera.CameraFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.try_again, "method 'onTryAgainClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onTryAgainClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
