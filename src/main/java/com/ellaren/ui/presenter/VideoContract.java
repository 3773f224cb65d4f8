/*
 * Contract for a video playback screen. The view controls the player, loading and controls,
 * exposes its AppCompatActivity through getToolbar and accepts a URL, while the presenter plays a
 * Uri by video id and stores a URL.
 */
package com.ellaren.ui.presenter;

import android.net.Uri;

import com.ellaren.ui.base.ContextProvider;

public interface VideoContract {
  public interface View2 extends ContextProvider {
    void showPlayer();
    void isMessageShowing();
    void hideLoading();
    void hideControls();
    boolean isActive();
    android.support.v7.app.AppCompatActivity getToolbar();
    void onUrlReceived(String videoUrl);
  }

  void setView(View2 view);
  void playVideo(Uri uri, String videoID);

  void setVideoUrl(String videoUrl);
  String getVideoUrl();
}
