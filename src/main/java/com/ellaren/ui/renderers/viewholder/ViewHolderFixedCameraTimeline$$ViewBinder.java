/*
 * Binds a ViewHolderFixedCameraTimeline to its layout: bind looks up the thumbnail, the small and
 * large time labels and the fade overlay by id and assigns them to the holder, and throws with the
 * field name if an id is missing. unbind clears all four fields.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderFixedCameraTimeline$$ViewBinder<T extends ViewHolderFixedCameraTimeline> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.thumbnail, "field 'videoImage'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'videoTime'");
    target.videoTime = finder.castView(view, R.id.video_time, "field 'videoTime'");
    view = finder.findRequiredView(source, R.id.video_time_big, "field 'videoTimeBig'");
    target.videoTimeBig = finder.castView(view, R.id.video_time_big, "field 'videoTimeBig'");
    // The fade overlay's field is a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_fade, "field 'viewFade'");
    target.viewFade = view;
  }

  @Override
  public void unbind(T target) {
    target.videoImage = null;
    target.videoTime = null;
    target.videoTimeBig = null;
    target.viewFade = null;
  }
}
