/*
 * Binds the mosaic fragment's views. bind finds each required view by id in the source, casts it
 * into the matching field of the target and hooks the retry button's click to onTryAgainClick;
 * unbind nulls those same fields so the fragment drops its view references. findRequiredView fails
 * when an id is missing from the layout, so every id here must exist in the inflated layout, and
 * the description string names the field or method in that failure.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MosaicFragment$$ViewBinder<T extends MosaicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.touchable_wrapper, "field 'touchableWrapper'");
    target.touchableWrapper = finder.castView(view, R.id.touchable_wrapper, "field 'touchableWrapper'");
    view = finder.findRequiredView(source, R.id.container_mosaic, "field 'containerMosaic'");
    target.containerMosaic = finder.castView(view, R.id.container_mosaic, "field 'containerMosaic'");
    view = finder.findRequiredView(source, R.id.container_mosaic_1, "field 'containerMosaic1'");
    target.containerMosaic1 = finder.castView(view, R.id.container_mosaic_1, "field 'containerMosaic1'");
    view = finder.findRequiredView(source, R.id.container_mosaic_2, "field 'containerMosaic2'");
    target.containerMosaic2 = finder.castView(view, R.id.container_mosaic_2, "field 'containerMosaic2'");
    view = finder.findRequiredView(source, R.id.recycler_view_mosaico, "field 'recyclerViewMosaico'");
    target.recyclerViewMosaico = finder.castView(view, R.id.recycler_view_mosaico, "field 'recyclerViewMosaico'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_wheel, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.warning_text, "field 'warningText'");
    target.warningText = finder.castView(view, R.id.warning_text, "field 'warningText'");
    // The try_again view fills both the button field and the click handler.
    view = finder.findRequiredView(source, R.id.try_again, "field 'button' and method 'onTryAgainClick'");
    target.button = finder.castView(view, R.id.try_again, "field 'button'");
    // DebouncingOnClickListener ignores a click that comes in before the previous debounced click
    // has finished dispatching, so a quick double tap starts loading once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onTryAgainClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_warning, "field 'warningLayout'");
    target.warningLayout = finder.castView(view, R.id.layout_warning, "field 'warningLayout'");
  }

  /**
   * Clears every field that bind set, including button; the click listener stays on the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.touchableWrapper = null;
    target.containerMosaic = null;
    target.containerMosaic1 = null;
    target.containerMosaic2 = null;
    target.recyclerViewMosaico = null;
    target.progressView = null;
    target.warningText = null;
    target.button = null;
    target.warningLayout = null;
  }
}
