/*
 * Wires the views of a VideoFragment's inflated layout into its fields and routes taps to its
 * handler methods, then clears those fields again. bind looks up each required view in source
 * through the Finder, casts it to the field's declared type and stores it on target. Seven of
 * these views also get a DebouncingOnClickListener that calls the matching handler on the
 * fragment. unbind sets every field that bind assigned back to null.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoFragment$$ViewBinder<T extends com.ellaren.ui.fragment.VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each element that also takes a click listener, so the listener goes on the same
    // instance that was stored in the field.
    View view;
    // The description names both the field and the handler; Butter Knife puts it in the exception
    // it throws when the id is not in the layout, so a missing view fails here and not later as a
    // null field.
    view = finder.findRequiredView(source, R.id.container_video, "field 'videoContainer' and method 'onSurfaceClick'");
    target.videoContainer = finder.castView(view, R.id.container_video, "field 'videoContainer'");
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handed back to the main thread, so a fast double tap runs onSurfaceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSurfaceClick();
      }
    });
    // Views without a handler are looked up and cast in one expression; castView throws if the
    // found view is not of the field's type.
    target.mExoPlayerSimpleView = finder.castView((View) finder.findRequiredView(source, R.id.exo_player_view, "field 'mExoPlayerSimpleView'"), R.id.exo_player_view, "field 'mExoPlayerSimpleView'");
    target.mWebRtcSimpleView = finder.castView((View) finder.findRequiredView(source, R.id.webrtc_video_view, "field 'mWebRtcSimpleView'"), R.id.webrtc_video_view, "field 'mWebRtcSimpleView'");
    target.imageCamera = finder.castView((View) finder.findRequiredView(source, R.id.image_camera, "field 'imageCamera'"), R.id.image_camera, "field 'imageCamera'");
    // mShadowView is a plain View field, so it is stored without castView; viewFade below is
    // handled the same way.
    target.mShadowView = finder.findRequiredView(source, R.id.shadow_video, "field 'mShadowView'");
    view = finder.findRequiredView(source, R.id.like_button, "field 'like' and method 'likeClick'");
    target.like = finder.castView(view, R.id.like_button, "field 'like'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.likeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.share_button, "field 'share' and method 'shareClick'");
    target.share = finder.castView(view, R.id.share_button, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    // hideChat is bound to its field, but no click listener is attached to it here.
    target.hideChat = finder.castView((View) finder.findRequiredView(source, R.id.hidechat_button, "field 'hideChat'"), R.id.hidechat_button, "field 'hideChat'");
    view = finder.findRequiredView(source, R.id.drop_video, "field 'dropVideo' and method 'dropVideoClick'");
    target.dropVideo = finder.castView(view, R.id.drop_video, "field 'dropVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dropVideoClick();
      }
    });
    target.displayVideoPosition = finder.castView((View) finder.findRequiredView(source, R.id.display_video_position, "field 'displayVideoPosition'"), R.id.display_video_position, "field 'displayVideoPosition'");
    target.displayCameraName = finder.castView((View) finder.findRequiredView(source, R.id.display_camera_name, "field 'displayCameraName'"), R.id.display_camera_name, "field 'displayCameraName'");
    target.onLineText = finder.castView((View) finder.findRequiredView(source, R.id.on_live, "field 'onLineText'"), R.id.on_live, "field 'onLineText'");
    view = finder.findRequiredView(source, R.id.fullscreen, "field 'fullScreen' and method 'fullScreenClick'");
    target.fullScreen = finder.castView(view, R.id.fullscreen, "field 'fullScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fullScreenClick();
      }
    });
    view = finder.findRequiredView(source, R.id.print, "field 'print' and method 'printScreenClick'");
    target.print = finder.castView(view, R.id.print, "field 'print'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.printScreenClick();
      }
    });
    view = finder.findRequiredView(source, R.id.try_again, "field 'tryAgainText' and method 'tryAgainClick'");
    target.tryAgainText = finder.castView(view, R.id.try_again, "field 'tryAgainText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgainClick();
      }
    });
    target.viewFade = finder.findRequiredView(source, R.id.view_fade, "field 'viewFade'");
    target.bufferingProgress = finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel, "field 'bufferingProgress'"), R.id.progress_wheel, "field 'bufferingProgress'");
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.recyclerViewComments = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_comments, "field 'recyclerViewComments'"), R.id.recycler_view_comments, "field 'recyclerViewComments'");
    target.seekBarVideoPosition = finder.castView((View) finder.findRequiredView(source, R.id.seekbar_video_position, "field 'seekBarVideoPosition'"), R.id.seekbar_video_position, "field 'seekBarVideoPosition'");
  }

  /**
   * The click listeners set in bind are left on the views; only the fragment's references are
   * cleared.
   */
  @Override
  public void unbind(T target) {
    target.videoContainer = null;
    target.mExoPlayerSimpleView = null;
    target.mWebRtcSimpleView = null;
    target.imageCamera = null;
    target.mShadowView = null;
    target.like = null;
    target.share = null;
    target.hideChat = null;
    target.dropVideo = null;
    target.displayVideoPosition = null;
    target.displayCameraName = null;
    target.onLineText = null;
    target.fullScreen = null;
    target.print = null;
    target.tryAgainText = null;
    target.viewFade = null;
    target.bufferingProgress = null;
    target.progressBar = null;
    target.recyclerViewComments = null;
    target.seekBarVideoPosition = null;
  }
}
