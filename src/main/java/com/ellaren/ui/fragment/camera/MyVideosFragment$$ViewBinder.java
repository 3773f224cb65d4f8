/*
 * Binds MyVideosFragment's annotated fields to views found by id in the inflated layout and clears
 * them again on unbind. Each field is looked up with findRequiredView and cast to the field's
 * type. The try-again view is both stored in button and given a click listener that calls
 * onTryAgainClick.
 */
package com.ellaren.ui.fragment.camera;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyVideosFragment$$ViewBinder<T extends MyVideosFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progressView'");
        target.progressView = finder.castView(view, R.id.progress_wheel, "field 'progressView'");
        view = finder.findRequiredView(source, R.id.warning_text, "field 'warningText'");
        target.warningText = finder.castView(view, R.id.warning_text, "field 'warningText'");
        view = finder.findRequiredView(source, R.id.try_again, "field 'button' and method 'onTryAgainClick'");
        target.button = finder.castView(view, R.id.try_again, "field 'button'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a
        // double tap triggers one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTryAgainClick();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_warning, "field 'warningLayout'");
        target.warningLayout = finder.castView(view, R.id.layout_warning, "field 'warningLayout'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view_my_videos, "field 'recyclerViewVideos'");
        target.recyclerViewVideos = finder.castView(view, R.id.recycler_view_my_videos, "field 'recyclerViewVideos'");
    }

    /**
     * Setting every field to null leaves the fragment holding no view references once unbound.
     */
    @Override public void unbind(T target) {
        target.progressView = null;
        target.warningText = null;
        target.button = null;
        target.warningLayout = null;
        target.swipeRefreshLayout = null;
        target.recyclerViewVideos = null;
    }
}
