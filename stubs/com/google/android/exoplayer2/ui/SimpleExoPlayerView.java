// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** A view that shows a player's video on a TextureView. */
public class SimpleExoPlayerView extends FrameLayout {

  private final TextureView surfaceView;
  private SimpleExoPlayer player;

  public SimpleExoPlayerView(Context context) {
    this(context, null);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    surfaceView = new TextureView(context);
    addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setPlayer(SimpleExoPlayer player) {
    this.player = player;
  }

  public SimpleExoPlayer getPlayer() {
    return player;
  }

  public View getVideoSurfaceView() {
    return surfaceView;
  }
}
