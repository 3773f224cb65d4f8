/*
 * Binds seven view fields of a CameraFragment, each looked up by id as a required view: the list,
 * the pull-to-refresh container, the warning panel and its text, the hashtag bar, the progress
 * wheel and the retry button. unbind sets all of them back to null. FavoriteFragment's binder
 * extends this one and calls bind first.
 */
package com.ellaren.ui.fragment.camera;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class CameraFragment$$ViewBinder<T extends com.ellaren.ui.fragment.camera.CameraFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout and names the field
    // from the description string; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_wheel, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.warning_text, "field 'warningText'");
    target.warningText = finder.castView(view, R.id.warning_text, "field 'warningText'");
    view = finder.findRequiredView(source, R.id.try_again, "field 'button'");
    target.button = finder.castView(view, R.id.try_again, "field 'button'");
    view = finder.findRequiredView(source, R.id.layout_warning, "field 'warningLayout'");
    target.warningLayout = finder.castView(view, R.id.layout_warning, "field 'warningLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view_cameras, "field 'recyclerViewCameras'");
    target.recyclerViewCameras = finder.castView(view, R.id.recycler_view_cameras, "field 'recyclerViewCameras'");
    view = finder.findRequiredView(source, R.id.hashtags_scrollview, "field 'hashtagsScrollview'");
    target.hashtagsScrollview = finder.castView(view, R.id.hashtags_scrollview, "field 'hashtagsScrollview'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the references to the old view hierarchy once that view is gone.
    target.progressView = null;
    target.warningText = null;
    target.button = null;
    target.warningLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerViewCameras = null;
    target.hashtagsScrollview = null;
  }
}
