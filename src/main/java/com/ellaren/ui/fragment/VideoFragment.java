/*
 * Shows a camera's live stream or a recorded video inside a sliding panel, switching between a
 * WebRTC renderer inherited from WebRtcClient and an ExoPlayer view. setCamera and setVideo store
 * the source and go through resetPlayback into loadMedia. A video always plays in ExoPlayer with a
 * one-second timer driving the seek bar, while a camera first tries WebRTC and otherwise falls
 * back to an HLS source. The player, the two springs, the preview, playing and error view states,
 * the landscape flag and the active gate are fields shared by lifecycle callbacks, click handlers
 * and player events. Taps also move the host BaseActivity's panel and orientation, and print saves
 * the current frame as a PNG.
 */
package com.ellaren.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.util.CameraImageUrls;
import com.ellaren.util.CameraUrls;
import com.ellaren.util.DateUtils;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.Logger;
import com.ellaren.util.ViewUtils;
import com.ellaren.util.ZoomPanTouchListener;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Comment;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.renderers.camera.CommentRendererFactory;
import com.ellaren.ui.view.NonDragRecyclerView;
import com.ellaren.webrtc.WebRtcClient;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter;
import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.webrtc.SurfaceViewRenderer;

public class VideoFragment extends WebRtcClient implements TextureView.SurfaceTextureListener, SeekBar
    .OnSeekBarChangeListener, com.google.android.exoplayer2.Player.EventListener {

  private String tag = VideoFragment.class.getSimpleName();

  /**
   * Requested together when print is tapped without write permission; code 1001 brings the answer
   * back to onRequestPermissionsResult.
   */
  private static String[] storagePermissions = new String[]{
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  @Bind(R.id.container_video) RelativeLayout videoContainer;
  @Bind(R.id.exo_player_view) SimpleExoPlayerView mExoPlayerSimpleView;
  @Bind(R.id.webrtc_video_view) SurfaceViewRenderer mWebRtcSimpleView;
  @Bind(R.id.image_camera) SimpleDraweeView imageCamera;
  @Bind(R.id.shadow_video) View mShadowView;
  @Bind(R.id.like_button) ImageView like;
  @Bind(R.id.share_button) ImageView share;
  @Bind(R.id.hidechat_button) ImageView hideChat;
  @Bind(R.id.drop_video) ImageView dropVideo;
  @Bind(R.id.display_video_position) FontText displayVideoPosition;
  @Bind(R.id.display_camera_name) FontText displayCameraName;
  @Bind(R.id.on_live) FontText onLineText;
  @Bind(R.id.fullscreen) ImageView fullScreen;
  @Bind(R.id.print) ImageView print;
  @Bind(R.id.try_again) FontText tryAgainText;
  @Bind(R.id.view_fade) View viewFade;
  @Bind(R.id.progress_wheel) MaterialProgressBar bufferingProgress;
  @Bind(R.id.progress_bar) MaterialProgressBar progressBar;
  @Bind(R.id.recycler_view_comments) NonDragRecyclerView recyclerViewComments;
  @Bind(R.id.seekbar_video_position) SeekBar seekBarVideoPosition;

  /**
   * Created on first use by getFadeSpring and getSlideSpring; read only through those getters, so
   * callers never see null.
   */
  private Spring fadeSpring;
  private Spring slideSpring;
  private Camera camera;
  private Video video;

  /**
   * Backing list for commentsAdapter; the adapter itself is built when the first comment arrives.
   */
  private ArrayList<Renderable> comments = new ArrayList<>();
  private RendererAdapter<Renderable> commentsAdapter;

  private Timer progressTimer;
  /**
   * Matrix captured from the ExoPlayer view in onActivityCreated and set on its TextureView by
   * applyTextureTransform before each load.
   */
  private Matrix textureMatrix;
  /**
   * Pixel sizes from loadDimensions that set how far springListener moves the buttons.
   */
  private int iconSize;
  private int buttonPadding;

  /**
   * When true, a tap opens the camera instead of toggling controls, the action buttons stay
   * hidden, and player errors retry after 10 s.
   */
  private boolean chatMode = false;
  /**
   * Set by showErrorState and cleared by the preview and playing states; in chat mode it stops a
   * tap from opening a camera that is showing an error.
   */
  private boolean errorShown = false;
  Boolean landscape = false;
  /**
   * loadMedia returns at once while this is false; finishViewing clears it, and only tryAgainClick
   * and resetPlayback set it again.
   */
  boolean active = true;

  /**
   * Built by initPlayer and released by releasePlayer; a null player is how getCurrentBitmap and
   * updatePlayback tell ExoPlayer playback from WebRTC.
   */
  SimpleExoPlayer player;
  TrackSelection.Factory trackSelectionFactory;
  TrackSelector trackSelector;
  DefaultBandwidthMeter defaultBandwidthMeter;
  DataSource.Factory dataSourceFactory;
  ExtractorsFactory extractorsFactory;
  Handler handler;
  BandwidthMeter bandwidthMeter;

  /**
   * Maps the slide spring's value onto button offsets: at 0 the controls sit where the layout puts
   * them, at 1 they are pushed two icon sizes outward and the live label is dimmed.
   */
  private SimpleSpringListener springListener = new SimpleSpringListener() {

    @Override
    public void onSpringUpdate(Spring spring) {
      super.onSpringUpdate(spring);

      double value = spring.getCurrentValue();

      // Example: iconSize 48 px, buttonPadding 16 px, value 0.5 gives a 48 px shift, a 40 px label
      // shift and label alpha 0.7.
      float floatingHeight = (float) SpringUtil.mapValueFromRangeToRange(
          (double) value, 0, 1, 0, (double) iconSize * 2);
      float padding = (float) SpringUtil.mapValueFromRangeToRange(
          (double) value, 0, 1, 0, (double) ((iconSize * 2) - buttonPadding));

      ViewHelper.setAlpha(onLineText,
          (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 1, 0.4));
      ViewHelper.setTranslationX(fullScreen, floatingHeight);
      ViewHelper.setTranslationX(print, floatingHeight);
      ViewHelper.setTranslationY(share, -floatingHeight);
      ViewHelper.setTranslationY(like, -floatingHeight);
      // dropVideo moves on both axes, so it leaves diagonally up and to the left.
      ViewHelper.setTranslationX(dropVideo, -floatingHeight);
      ViewHelper.setTranslationY(dropVideo, -floatingHeight);
      ViewHelper.setTranslationX(onLineText, padding);
    }
  };

  /**
   * active is set first because finishViewing, run after an error, cleared it and loadMedia would
   * otherwise return without loading.
   */
  @OnClick(R.id.try_again) void tryAgainClick() {
    active = true;
    retryPlayback();
  }

  @OnClick(R.id.share_button) void shareClick() {
    ((BaseActivity) getActivity()).trackShare();
  }

  /**
   * The dimmed alpha marks the like as sent until resetLikeAlpha restores 1.0.
   */
  @OnClick(R.id.like_button) void likeClick() {
    like.setAlpha(0.6f);
    ((BaseActivity) getActivity()).trackFavorite();
  }

  /**
   * setCurrentValue jumps the spring to 1 with no animation, so the controls are away before the
   * panel collapses.
   */
  @OnClick(R.id.drop_video) void dropVideoClick() {
    if (isAdded()) {
      getSlideSpring().setCurrentValue(1);
      ((BaseActivity) getActivity()).collapsePanelIfExpanded();
    }
  }

  /**
   * isFullScreen goes through switchOrientation(0), which can itself rotate to landscape while
   * WebRTC is connected; when it reports true, the spring and panel are left alone.
   */
  @OnClick(R.id.fullscreen) void fullScreenClick() {
    if (isAdded() && !isFullScreen()) {
      getSlideSpring().setEndValue(1);
      ((BaseActivity) getActivity()).collapsePanel();
    }
  }

  @OnClick(R.id.container_video) void onSurfaceClick() {
    if (chatMode) {
      // In chat mode a tap opens the full camera screen, except while the error state is showing.
      if (!errorShown) {
        ((BaseActivity) getActivity()).openCamera(getCamera());
      }
    } else {
      ((BaseActivity) getActivity()).hideKeyboardAsync();

      // Controls are away (value above 0): bring them back, refresh details, and 2000 ms later
      // send them away again if the spring is still at 0 then.
      if (getSlideSpring().getCurrentValue() > 0) {
        getSlideSpring().setEndValue(0);
        ((BaseActivity) getActivity()).refreshDetails();
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            if (getSlideSpring().getCurrentValue() == 0) {
              getSlideSpring().setEndValue(1);
            }
          }
        }, 2000);
      } else {
        // Controls already showing: a tap sends them away.
        getSlideSpring().setEndValue(1);
      }
    }
  }

  /**
   * Only write permission is checked; the request asks for both storage permissions under code
   * 1001.
   */
  @OnClick(R.id.print) void printScreenClick() {
    int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
        .WRITE_EXTERNAL_STORAGE);

    if (permission != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(storagePermissions, 1001);
    } else {
      captureScreenshot();
    }
  }

  /**
   * Writes the frame into a folder named after the app under the public Downloads directory, then
   * adds it to the gallery; every failure path ends in the failure toast.
   */
  public void captureScreenshot() {
    Toast.makeText(getContext(), getString(R.string.wait_capturing_image), Toast.LENGTH_SHORT)
        .show();

    try {
      String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
          .getAbsolutePath() + "/" + getString(R.string.app_name);
      File dir = new File(path);
      boolean dirReady = true;

      // A path that exists as a plain file makes mkdirs return false, so nothing is written and
      // the failure toast shows.
      if (!dir.exists() || !dir.isDirectory()) {
        dirReady = dir.mkdirs();
      }

      if (dirReady) {
        String currentDate;
        Video video = getVideo();

        if (video == null) {
          currentDate = DateUtils.formatDateDash(System.currentTimeMillis());
        } else {
          // Recorded video is stamped with its start plus player.getCurrentPosition(), the same
          // sum updateProgress shows next to the seek bar.
          currentDate = DateUtils.formatDateDash(video.getStart() + player.getCurrentPosition());
        }

        // A null camera throws here, and the outer catch reports a failed capture.
        String fileName = CameraUrls.slugify(getCamera().getTitle() + "-" + currentDate);
        String file = dir + "/" + fileName + ".png";
        FileOutputStream output = new FileOutputStream(file);
        // saved stays false when getCurrentBitmap returns null or compress throws, so the finally
        // deletes the partial file while the exception still reaches the outer catch.
        boolean saved = false;
        try {
          Bitmap outBitmap = getCurrentBitmap();
          // PNG is lossless, so the quality argument of 100 has no effect.
          outBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
          output.flush();
          saved = true;
        } finally {
          output.close();
          if (!saved) {
            new File(file).delete();
          }
        }
        ContentValues valuesimages = new ContentValues();

        valuesimages.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        valuesimages.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The gallery entry points at the file written above: by its absolute path before Q; from Q
        // on, where the platform refuses a path, the written file is scanned in instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          MediaScannerConnection.scanFile(getContext(), new String[]{file},
              new String[]{"image/png"}, null);
        } else {
          valuesimages.put(MediaStore.MediaColumns.DATA, file);
          getContext().getContentResolver()
              .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valuesimages);
        }

        Toast.makeText(getContext(), getString(R.string.successfully_captured_image), Toast
            .LENGTH_LONG).show();
      } else {
        Toast.makeText(getContext(), getString(R.string.failed_to_capture_image), Toast
            .LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      Log.e("VIDEO_FRAGMENT", "Failed to capture image");
      Toast.makeText(getContext(), getString(R.string.failed_to_capture_image), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_video;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Runs once the bound views exist. The spring listener is only removed here; onResume adds it
   * and onPause removes it, so it moves buttons only while the fragment is resumed.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    seekBarVideoPosition.setOnSeekBarChangeListener(this);
    getSlideSpring().removeListener(springListener);
    loadDimensions();
    setPrintVisible(true);
    textureMatrix = mExoPlayerSimpleView.getMatrix();
  }

  /**
   * Shows the preview, then pauses the player, or closes the WebRTC session when there is no
   * player; exceptions are logged and not rethrown.
   */
  @Override public void onPause() {
    super.onPause();

    try {
      showPreviewState();
      getSlideSpring().removeListener(springListener);
      updatePlayback(true);
    } catch (Exception e) {
      Log.e(tag, "Error on pause", e);
    }
  }

  /**
   * finishViewing releases the player, the WebRTC session, the timer and the touch listener before
   * the fragment is destroyed.
   */
  @Override public void onDestroy() {
    releaseResources();
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();

    try {
      showPlayingState();
      getSlideSpring().addListener(springListener);
      updatePlayback(false);
    } catch (Exception e) {
      Log.e(tag, "Error on resume", e);
    }
  }

  /**
   * grantResults[0] matches READ_EXTERNAL_STORAGE, the first entry of storagePermissions, so a
   * granted read lets the capture run.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case 1001:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          captureScreenshot();
        } else {
          Toast.makeText(getContext(), getString(R.string.permission_required), Toast.LENGTH_LONG)
              .show();
        }
        break;
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Returns the application context, so toasts and ExoPlayer objects built from it are not tied to
   * the activity; getActivity() is null once detached, so this throws then.
   */
  @Override public Context getContext() {
    return getActivity().getApplicationContext();
  }

  /**
   * Returns false when switchOrientation reports landscape. While connected over WebRTC, the
   * calling thread waits up to 700 ms before checking again; the result is true if WebRTC is
   * connected or the player is set to play.
   */
  public boolean isPlayerReady(int orientation) {
    if (switchOrientation(orientation)) {
      return false;
    }

    if (isConnected()) {
      synchronized (this) {
        try {
          this.wait(700);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }

    return isConnected() || (player != null && player.getPlayWhenReady());
  }

  public boolean isPortrait() {
    return getActivity().getResources().getConfiguration().orientation == Configuration
        .ORIENTATION_PORTRAIT;
  }

  public boolean isFullScreen() {
    return switchOrientation(0);
  }

  /**
   * Acts only while WebRTC is connected and returns the landscape flag as it stands afterwards.
   * Example: portrait, flag false, panel expanded, request 0: panel widened, landscape requested,
   * result true.
   */
  public boolean switchOrientation(int newOrientation) {
    if (!isConnected()) {
      return false;
    }

    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    if (isPortrait()) {
      if (!isLandscape()) {
        // Request 1 in portrait only reports the current flag, which is false on this path.
        if (newOrientation == 1) {
          return isLandscape();
        }
        // Rotating needs the expanded panel; the panel is widened to the screen width first, then
        // landscape is locked.
        if (((BaseActivity) getActivity()).isPanelExpanded()) {
          ((BaseActivity) getActivity()).setPanelPosition(metrics.widthPixels, false);
          getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          setLandscape(true);

          // A background thread waits 700 ms for the rotation, then moves the panel to position 2.
          new Thread(new Runnable() {
            @Override public void run() {
              synchronized (this) {
                try {
                  this.wait(700);
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }

                ((BaseActivity) getActivity()).movePanel(2, true);
              }
            }
          }).start();
        } else {
          return false;
        }
      }
    } else {
      // Already in landscape orientation with the flag set: requests 0 and 1 leave full screen and
      // report false, other values just report true.
      if (isLandscape()) {
        if (newOrientation != 0 && newOrientation != 1) {
          return isLandscape();
        }
        exitFullScreen(false);
        return false;
      }
    }

    return isLandscape();
  }

  public void exitFullScreen(boolean collapsePanel) {
    // Multiplying before dividing keeps integer precision: a 1920 px screen gives a 1080 px panel.
    int panelHeight = new ViewUtils(getActivity()).getScreenHeight() * 9 / 16;

    ((BaseActivity) getActivity()).setPanelPosition(panelHeight, true);
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    setLandscape(false);
    if (collapsePanel) {
      ((BaseActivity) getActivity()).movePanel(0, false);
    }
  }

  public void setLiveTextVisible(boolean visible) {
    // Only a camera without a recorded video shows the live label, whatever visible says.
    onLineText.setVisibility(visible && isLiveOnly() ? View.VISIBLE : View.GONE);
  }

  public void setPrintVisible(boolean visible) {
    print.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setControlsVisible(boolean visible) {
    share.setVisibility(visible ? View.VISIBLE : View.GONE);
    dropVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
    fullScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    print.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setChatMode(boolean chatMode) {
    this.chatMode = chatMode;
  }

  public void attachTouchListener() {
    // Zoom and pan work on the ExoPlayer's TextureView, so nothing is attached in chat mode or
    // while WebRTC is connected.
    if (videoContainer != null && !chatMode && !isConnected()) {
      videoContainer.setOnTouchListener(
          new ZoomPanTouchListener(videoContainer, ((TextureView) mExoPlayerSimpleView
              .getVideoSurfaceView()), null));
    }
  }

  public void detachTouchListener() {
    // Unlike attach, the WebRTC connection is not checked here, so any non-chat call removes the
    // listener.
    if (videoContainer != null && !chatMode) {
      videoContainer.setOnTouchListener(null);
    }
  }

  public void applyTextureTransform() {
    TextureView surface = (TextureView) mExoPlayerSimpleView.getVideoSurfaceView();

    if (surface != null) {
      // setTransform replaces any transform the surface had, such as one set while zooming.
      surface.setTransform(textureMatrix);
    }
  }

  /**
   * The chat over the video keeps at most 4 comments, newest at index 0, as the streaming screen's
   * does.
   */
  public void showComment(Comment comment) {
    // The layout manager and adapter are created on the first comment only.
    if (commentsAdapter == null) {
      LayoutManagers.createLinearLayout(getActivity(), recyclerViewComments, true);
      commentsAdapter = new RendererAdapter<>(comments,
          new RendererBuilder(new CommentRendererFactory()), LayoutInflater.from(getActivity()));
      recyclerViewComments.setAdapter(commentsAdapter);
    }
    // Example: [d, c, b, a] receiving e drops a at index 3 and becomes [e, d, c, b].
    if (comments.size() == 4) {
      comments.remove(3);
      commentsAdapter.notifyItemRemoved(3);
    }
    comments.add(0, comment);
    commentsAdapter.notifyItemInserted(0);
    recyclerViewComments.scrollToPosition(0);
  }

  public void resetLikeAlpha() {
    like.setAlpha(1.0f);
  }

  private void loadDimensions() {
    Resources res = getResources();

    iconSize = res.getDimensionPixelSize(R.dimen.icon_size);
    buttonPadding = res.getDimensionPixelSize(R.dimen.padding_button);
  }

  public Camera getCamera() {
    return camera;
  }

  public Video getVideo() {
    return video;
  }

  public void setCamera(Camera camera) {
    // Ignored unless the fragment is added; the video is cleared so the new camera plays live.
    if (isAdded()) {
      this.camera = camera;
      this.video = null;
      resetPlayback();
    }
  }

  public void setVideo(Video video) {
    // The camera is kept; the preview snapshot, screenshot name and P2P checks still read it.
    if (isAdded()) {
      this.video = video;
      resetPlayback();
    }
  }

  private void resetPlayback() {
    // active is set first because loadMedia returns early while it is false.
    active = true;

    updatePlayerVisibility();
    showPreviewState();
    retryPlayback();
  }

  private void updatePlayerVisibility() {
    // The ExoPlayer view is visible only while a player exists and is set to play.
    int visibility = player != null && player.getPlayWhenReady() ? View.VISIBLE : View.GONE;
    mExoPlayerSimpleView.setVisibility(visibility);
  }

  public void updateActionButtons(boolean isPortrait) {
    // Recorded video never shows share or like; for live cameras those, like drop and full screen,
    // show only outside portrait.
    if (getVideo() != null) {
      share.setVisibility(View.GONE);
      like.setVisibility(View.GONE);
    } else {
      share.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
      like.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
    }
    dropVideo.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
    fullScreen.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
  }

  private void updateLandscapeButtons() {
    // In landscape only full screen stays; leaving landscape restores drop, like and share but
    // leaves full screen's visibility as it was.
    if (isLandscape()) {
      fullScreen.setVisibility(View.VISIBLE);
      dropVideo.setVisibility(View.GONE);
      like.setVisibility(View.GONE);
      share.setVisibility(View.GONE);
    } else {
      dropVideo.setVisibility(View.VISIBLE);
      like.setVisibility(View.VISIBLE);
      share.setVisibility(View.VISIBLE);
    }
  }

  public void setLayoutHeight(int height) {
    // Resizes the fragment's root view; before the view exists this does nothing, and exceptions
    // are printed only when logging is on.
    try {
      View rootView = getView();

      if (rootView != null) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = height;
        rootView.setLayoutParams(params);
      }
    } catch (Exception e) {
      if (Logger.enabled) {
        e.printStackTrace();
      }
    }
  }

  public Spring getFadeSpring() {
    // Double-checked creation locked on Spring.class, each spring with its own SpringSystem;
    // tension 30 and friction 4 make it faster and bouncier than the slide spring's 20 and 5.
    if (fadeSpring == null) {
      synchronized (Spring.class) {
        if (fadeSpring == null) {
          fadeSpring = SpringSystem.create()
              .createSpring()
              .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(30, 4));
        }
      }
    }

    return fadeSpring;
  }

  public Spring getSlideSpring() {
    if (slideSpring == null) {
      synchronized (Spring.class) {
        if (slideSpring == null) {
          slideSpring = SpringSystem.create()
              .createSpring()
              .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(20, 5));
        }
      }
    }

    return slideSpring;
  }

  private void startProgressTimer() {
    // Only one timer exists at a time; it ticks at once and then every 1000 ms on the Timer's own
    // thread.
    if (progressTimer == null) {
      try {
        TimerTask progressTimerTask = new TimerTask() {
          @Override public void run() {
            updateProgress();
          }
        };

        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, 1000);
      } catch (Exception e) {
        Log.e(tag, "Exception initializing progress timer", e);
      }
    }
  }

  private void updateProgress() {
    if (player != null && player.getPlayWhenReady()) {
      // Duration and position are cast to int milliseconds, so a 90 s video gives the seek bar a
      // max of 90000.
      final int duration = (int) player.getDuration();
      final int position = (int) player.getCurrentPosition();

      seekBarVideoPosition.setMax(duration);
      seekBarVideoPosition.setProgress(position);

      // The label shows the video's start plus the current position, set on the UI thread.
      getActivity().runOnUiThread(new Runnable() {
        @Override public void run() {
          if (video != null) {
            displayVideoPosition.setText(DateUtils.formatDateSlash(video.getStart() + position));
          }
        }
      });
    }
  }

  private void stopProgressTimer() {
    // Nulling the field after cancel lets startProgressTimer create a fresh timer later.
    if (progressTimer != null) {
      try {
        progressTimer.cancel();
        progressTimer.purge();
        progressTimer = null;
      } catch (Exception e) {
        if (Logger.enabled) {
          e.printStackTrace();
        }
      }
    }
  }

  public Boolean isLandscape() {
    return landscape;
  }

  public void setLandscape(Boolean landscape) {
    // Every change refreshes the buttons for the new orientation.
    this.landscape = landscape;
    updateLandscapeButtons();
  }

  /**
   * Placeholder shown while media loads: snapshot, fade, shadow and spinner visible, position
   * widgets and retry text hidden, fade spring reset to 0.
   */
  private void showPreviewState() {
    updateLandscapeButtons();
    updatePlayerVisibility();

    imageCamera.setVisibility(View.VISIBLE);
    viewFade.setVisibility(View.VISIBLE);
    mShadowView.setVisibility(View.VISIBLE);
    bufferingProgress.setVisibility(View.VISIBLE);
    displayVideoPosition.setVisibility(View.GONE);
    tryAgainText.setVisibility(View.GONE);
    seekBarVideoPosition.setVisibility(View.GONE);

    Activity activity = getActivity();

    // The snapshot URL is built from the camera and the host activity's getMessage(), so the host
    // must be a BaseActivity.
    ViewUtils.loadImage(imageCamera,
        CameraImageUrls.shotUrl(camera, ((BaseActivity) activity).getMessage()));

    getFadeSpring().setCurrentValue(0);
    setLiveTextVisible(false);

    if (chatMode) {
      share.setVisibility(View.GONE);
      like.setVisibility(View.GONE);
      dropVideo.setVisibility(View.GONE);
      fullScreen.setVisibility(View.GONE);

      if (camera != null) {
        displayCameraName.setText(camera.getTitle());
        displayCameraName.setVisibility(View.VISIBLE);
      }
    } else {
      share.setVisibility(View.VISIBLE);
      like.setVisibility(View.VISIBLE);
      displayCameraName.setVisibility(View.GONE);
    }

    errorShown = false;
  }

  /**
   * The seek bar and position label appear only for recorded video. like stays hidden because
   * setControlsVisible covers share, drop, full screen and print only.
   */
  public void showPlayingState() {
    updateLandscapeButtons();
    imageCamera.setVisibility(View.GONE);
    viewFade.setVisibility(View.GONE);
    mShadowView.setVisibility(View.GONE);
    tryAgainText.setVisibility(View.GONE);
    bufferingProgress.setVisibility(View.GONE);
    like.setVisibility(View.GONE);

    if (!isLiveOnly()) {
      seekBarVideoPosition.setVisibility(View.VISIBLE);
      displayVideoPosition.setVisibility(View.VISIBLE);
    }

    if (!chatMode) {
      setLiveTextVisible(true);
      setControlsVisible(true);
    } else {
      setControlsVisible(false);
    }

    errorShown = false;
  }

  /**
   * Shows the snapshot and retry text over the stopped view and marks errorShown, which makes
   * chat-mode taps do nothing.
   */
  private void showErrorState() {
    updateLandscapeButtons();
    updatePlayerVisibility();
    imageCamera.setVisibility(View.VISIBLE);
    viewFade.setVisibility(View.GONE);
    mShadowView.setVisibility(View.VISIBLE);
    tryAgainText.setVisibility(View.VISIBLE);

    if (chatMode || isP2P()) {
      // Chat mode shows camera_offline, a P2P camera connecting, and other cameras
      // try_again_video; the first two also hide every action button.
      int errorMessage = chatMode ? R.string.camera_offline : R.string.connecting;
      tryAgainText.setText(getResources().getString(errorMessage));
      share.setVisibility(View.GONE);
      like.setVisibility(View.GONE);
      dropVideo.setVisibility(View.GONE);
      fullScreen.setVisibility(View.GONE);
      print.setVisibility(View.GONE);
    } else {
      tryAgainText.setText(getResources().getString(R.string.try_again_video));
    }
    // The spinner keeps showing for P2P cameras and is hidden for others.
    bufferingProgress.setVisibility(isP2P() ? View.VISIBLE : View.GONE);
    seekBarVideoPosition.setVisibility(View.GONE);
    displayVideoPosition.setVisibility(View.GONE);
    errorShown = true;
  }

  private void retryPlayback() {
    loadMedia(true);
  }

  private void loadMedia(boolean playback) {
    // Returns while inactive, so retries from timers, player events or fail do nothing after
    // finishViewing.
    if (!active) {
      return;
    }
    try {
      applyTextureTransform();
      // With neither camera nor video the player is only paused, not released.
      if (camera == null && video == null) {
        if (player != null) {
          player.setPlayWhenReady(false);
        }
      } else {
        // Recorded video always plays through ExoPlayer with the progress timer; a live camera
        // stops the timer. playback false, passed by fail, skips the WebRTC attempt.
        if (video != null) {
          switchToWebRtc(false);
          switchToPlayer(true);
          play(buildMediaSource(video));
          startProgressTimer();
        } else {
          stopProgressTimer();
          // Prefer the WebRTC stream when the camera offers one, otherwise fall back to HLS.
          if (playback && loadCamera(camera)) {
            switchToPlayer(false);
            switchToWebRtc(true);
          } else {
            switchToWebRtc(false);
            switchToPlayer(true);
            play(buildMediaSource((Object) camera));
          }
        }
      }
      // Attached after every load; it skips itself in chat mode or while WebRTC is connected.
      attachTouchListener();
    } catch (Exception e) {
      logPlaybackError(e);
    }
  }

  private void switchToPlayer(boolean show) {
    // A player is created and attached only when showing and the view has none yet. Every other
    // call falls back to the preview state, and hiding also releases the player.
    if (mExoPlayerSimpleView != null
        && mExoPlayerSimpleView.getPlayer() == null
        && show) {
      mWebRtcSimpleView.setVisibility(View.GONE);
      mExoPlayerSimpleView.setVisibility(View.VISIBLE);
      initPlayer();
      mExoPlayerSimpleView.setPlayer(player);
    } else {
      showPreviewState();
      if (!show) {
        releasePlayer();
      }
    }
  }

  private void switchToWebRtc(boolean show) {
    // A connected session, and every call that hides WebRTC, is closed with close(-1) first;
    // showing then starts a new session on the renderer with start2.
    if (isConnected() || !show) {
      close(-1);

      if (!show) {
        return;
      }
    }

    mWebRtcSimpleView.setVisibility(View.VISIBLE);
    mExoPlayerSimpleView.setVisibility(View.GONE);

    start2(mWebRtcSimpleView, getActivity());
  }

  public void releaseResources() {
    finishViewing(true);
  }

  public void finishViewing(Boolean retryLater) {
    // active is cleared first so loadMedia ignores any retry until tryAgainClick or resetPlayback
    // sets it again.
    active = false;
    releasePlayer();
    close(1);

    // Outside portrait the fragment also leaves full screen and collapses the panel.
    if (!isPortrait()) {
      exitFullScreen(true);
    }

    stopProgressTimer();
    detachTouchListener();

    Log.d(tag, "End the view");
  }

  private void releasePlayer() {
    // The view is detached before release and the field nulled, so switchToPlayer sees no player
    // and initPlayer builds a new one next time.
    if (player != null) {
      player.setPlayWhenReady(false);
      mExoPlayerSimpleView.setPlayer(null);
      player.release();
      player = null;
    }
  }

  @Override public boolean isReady() {
    return false;
  }

  @Override public void fail(String feedback) {
    // After the base handling, the UI thread leaves full screen and reloads with playback false,
    // so a camera falls back to its HLS stream.
    super.fail(feedback);
    Log.d(tag, feedback);

    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        if (!isPortrait()) {
          exitFullScreen(true);
        }

        loadMedia(false);
      }
    });
  }

  /**
   * Captures a frame from the currently playing video stream.
   */
  @Override public Bitmap captureFrame() {
    return super.captureFrame();
  }

  public boolean isLiveOnly() {
    // True for a camera with no recorded video selected; this hides the seek bar and shows the
    // live label.
    return camera != null && video == null;
  }

  public boolean isP2P() {
    return camera != null && camera.getIsP2P();
  }

  public void onPlaybackEnded(Boolean showPlayback) {
    // Reads the activity's current video. With showPlayback the fragment switches to it and shows
    // its timeline; playback restarts only when that video is not null.
    try {
      BaseActivity activity = (BaseActivity) getActivity();
      Video updatedVideo = activity.getCurrentVideo();

      if (showPlayback) {
        this.video = updatedVideo;

        activity.showVideoTimeline(video);
      }

      if (updatedVideo != null) {
        retryPlayback();
      }
    } catch (Exception err) {
      logPlaybackError(err);
    }
  }

  public Bitmap getCurrentBitmap() {
    Bitmap bitmap = null;

    // An ExoPlayer frame comes from its TextureView; without a player, the WebRTC frame comes from
    // captureFrame. Null when neither view exists.
    if (player != null) {
      TextureView currentTextureView =
          (TextureView) mExoPlayerSimpleView.getVideoSurfaceView();

      bitmap = currentTextureView.getBitmap();
    } else if (mWebRtcSimpleView != null) {
      bitmap = captureFrame();
    }

    return bitmap;
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    // Only user drags seek; updateProgress sets progress with fromTouch false, and the value is in
    // milliseconds because the max is the duration.
    if (fromTouch) {
      player.seekTo((long) progress);
    }
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
  }

  /**
   * A new surface restarts loading.
   */
  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    retryPlayback();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  /**
   * Everything is released, and returning true lets the TextureView release the SurfaceTexture
   * itself.
   */
  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    releaseResources();

    return true;
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  private void updatePlayback(boolean pause) {
    // With a player this only toggles play-when-ready, resuming only while the player is still
    // attached to the view.
    if (player != null) {
      if (pause && player.getPlayWhenReady()) {
        player.setPlayWhenReady(false);
      } else {
        SimpleExoPlayerView view = mExoPlayerSimpleView;

        if (!pause && view.getPlayer() != null) {
          player.setPlayWhenReady(true);
        }
      }
    } else {
      // Without a player, a camera's WebRTC session is closed on pause and reloaded on resume.
      if (camera != null) {
        if (pause) {
          close(1);
        } else {
          retryPlayback();
        }
      }
    }
  }

  private void initPlayer() {
    if (player == null) {
      // One bandwidth meter feeds adaptive track selection and a second one the data source
      // factory.
      bandwidthMeter = new DefaultBandwidthMeter();
      trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
      trackSelector = new DefaultTrackSelector(trackSelectionFactory);

      defaultBandwidthMeter = new DefaultBandwidthMeter();
      dataSourceFactory = new DefaultDataSourceFactory(getContext(),
          Util.getUserAgent(getContext(), "Ellaren"), defaultBandwidthMeter);

      extractorsFactory = new DefaultExtractorsFactory();
      // Handler() binds to the calling thread's looper; it is handed to HLS sources for their
      // events.
      handler = new Handler();

      player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
      player.addListener(this);
    }
  }

  private void logPlaybackError(Exception e) {
    // Logs only the class name of the cause, falling back to e itself when there is none.
    Throwable cause = e.getCause() != null ? e.getCause() : e;
    Log.e(tag, "ExoPlayer Err : " + cause.getClass().getSimpleName());
  }

  private void play(Object media) {
    if (media != null && player != null) {
      // Position is always reset; state is reset only for live cameras, where video is null.
      player.prepare((MediaSource) media, true, video == null);

      if (!player.getPlayWhenReady()) {
        player.setPlayWhenReady(true);
      }
    }
  }

  private MediaSource buildMediaSource(Object originalSource) {
    // A recorded video uses an extractor source for a single file, a camera an HLS source; any
    // other type gives null, which play ignores.
    if (originalSource instanceof Video) {
      Uri uri = Uri.parse(((Video) originalSource).resolveStreamUrl(true));

      return buildExtractorSource(uri);
    } else if (originalSource instanceof Camera) {
      Uri uri = Uri.parse(CameraUrls.getStreamUrlOrEmpty((Camera) originalSource));

      return buildHlsSource(uri);
    }

    return null;
  }

  private MediaSource buildExtractorSource(Uri uri) {
    return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
  }

  private MediaSource buildHlsSource(Uri uri) {
    return new HlsMediaSource(uri, dataSourceFactory, handler, null);
  }

  @Override public void onTimelineChanged(Timeline timeline, Object manifest) {
  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
  }

  @Override public void onLoadingChanged(boolean isLoading) {
    // Any load start switches to the playing state, even before the first frame is shown.
    if (isLoading) {
      showPlayingState();
    }
  }

  @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // READY and BUFFERING drive progressBar for recorded video; ENDED hands over to
    // onPlaybackEnded(true).
    switch (playbackState) {
      case Player.STATE_READY:
        setBufferingVisible(false);
        break;
      case Player.STATE_BUFFERING:
        setBufferingVisible(true);
        break;
      case Player.STATE_ENDED:
        onPlaybackEnded(true);
        break;
    }
  }

  private void setBufferingVisible(boolean visible) {
    // Showing is immediate and hiding waits 1000 ms; live cameras never touch progressBar.
    if (video != null) {
      if (visible) {
        progressBar.setVisibility(View.VISIBLE);
      } else {
        progressBar.postDelayed(new Runnable() {
          @Override public void run() {
            progressBar.setVisibility(View.GONE);
          }
        }, 1000);
      }
    }
  }

  @Override public void onRepeatModeChanged(int mode) {
  }

  /**
   * Zero means no error has been recorded; otherwise it holds the wall-clock time of the first
   * error.
   */
  long retryStartTime = 0L;

  @Override public void onPlayerError(ExoPlaybackException error) {
    if (error.getClass().getSimpleName().contains(ExoPlaybackException.class.getSimpleName())) {
      // Chat mode retries after 10 s and P2P cameras after 4 s, with no error state shown.
      if (chatMode || isP2P()) {
        long retryDuration = chatMode ? 10000 : 4000;

        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            retryPlayback();
          }
        }, retryDuration);
      } else {
        // The first error records the time and retries at once. A second error more than 60 s
        // later retries again; one within 60 s shows the error state and releases everything.
        // Example: errors at 0 s and 20 s end in the error state; at 0 s and 90 s the second one
        // retries.
        if (retryStartTime == 0) {
          retryStartTime = System.currentTimeMillis();
          retryPlayback();
        } else {

          // The field holds elapsed whole seconds only for this comparison; both branches reset it
          // to 0.
          retryStartTime = ((System.currentTimeMillis() - retryStartTime) / 1000);

          if (retryStartTime > 60) {
            retryStartTime = 0L;
            retryPlayback();
          } else {
            retryStartTime = 0L;
            showErrorState();
            releaseResources();
          }
        }
      }
    } else {
      // Errors whose class name does not contain ExoPlaybackException's go straight to the error
      // state.
      showErrorState();
      releaseResources();
    }

    logPlaybackError(error);
  }

  @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) {
  }

  @Override public void onPositionDiscontinuity() {
  }
}
