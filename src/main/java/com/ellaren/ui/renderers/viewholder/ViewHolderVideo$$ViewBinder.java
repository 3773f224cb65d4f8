/*
 * Binds the title, start, duration and thumbnail views of a video row into ViewHolderVideo's
 * fields, each found by id and cast to its field's type. A missing or mismatched view throws with
 * the quoted description. unbind nulls all four fields, and no click handler is set here because
 * the holder listens on the whole row itself.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewHolderVideo$$ViewBinder<T extends ViewHolderVideo> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.video_title, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.video_start, "field 'videoStart'");
    target.videoStart = finder.castView(view, R.id.video_start, "field 'videoStart'");
    view = finder.findRequiredView(source, R.id.video_duration, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.video_duration, "field 'videoDuration'");
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.thumbnail, "field 'videoImage'");
  }

  @Override public void unbind(T target) {
    target.videoTitle = null;
    target.videoStart = null;
    target.videoDuration = null;
    target.videoImage = null;
  }
}
