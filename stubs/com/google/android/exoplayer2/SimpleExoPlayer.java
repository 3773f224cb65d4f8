// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player that decodes nothing: prepare() takes the source's URL and reports loading, buffering
 * and then ready (or an error for a source without a URL) to its listeners, on the thread that
 * built it. The position advances with the clock while playing and ready; the duration is unknown.
 */
public class SimpleExoPlayer implements Player {

  private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
  private final Handler handler;

  private Uri uri;
  private int playbackState = STATE_IDLE;
  private boolean playWhenReady;
  private long positionMs;
  private long playingSinceMs = -1;

  SimpleExoPlayer(TrackSelector trackSelector) {
    Looper looper = Looper.myLooper();
    this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
  }

  @Override public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
    if (resetPosition) {
      positionMs = 0;
      playingSinceMs = -1;
    }
    uri = mediaSource.getUri();
    final boolean hasUrl = uri != null && uri.toString().length() > 0;

    setState(STATE_BUFFERING);
    handler.post(new Runnable() {
      @Override public void run() {
        for (EventListener listener : listeners) {
          listener.onTimelineChanged(Timeline.EMPTY, null);
          listener.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
          listener.onLoadingChanged(true);
        }
        if (hasUrl) {
          setState(STATE_READY);
        } else {
          setState(STATE_IDLE);
          ExoPlaybackException error =
              ExoPlaybackException.createForSource(new IOException("No URL to play"));
          for (EventListener listener : listeners) {
            listener.onPlayerError(error);
          }
        }
        for (EventListener listener : listeners) {
          listener.onLoadingChanged(false);
        }
      }
    });
  }

  @Override public synchronized void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady != playWhenReady) {
      positionMs = getCurrentPosition();
      this.playWhenReady = playWhenReady;
      playingSinceMs = playWhenReady ? SystemClock.elapsedRealtime() : -1;
      notifyState();
    }
  }

  @Override public synchronized boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override public synchronized void seekTo(long positionMs) {
    this.positionMs = Math.max(0, positionMs);
    playingSinceMs = playWhenReady ? SystemClock.elapsedRealtime() : -1;
    for (EventListener listener : listeners) {
      listener.onPositionDiscontinuity();
    }
  }

  @Override public long getDuration() {
    return Long.MIN_VALUE + 1; // C.TIME_UNSET: unknown
  }

  @Override public synchronized long getCurrentPosition() {
    if (playWhenReady && playbackState == STATE_READY && playingSinceMs >= 0) {
      return positionMs + SystemClock.elapsedRealtime() - playingSinceMs;
    }
    return positionMs;
  }

  /**
   * Drops the listeners and any report still queued; the player is not used again.
   */
  public synchronized void release() {
    handler.removeCallbacksAndMessages(null);
    listeners.clear();
    playWhenReady = false;
    playbackState = STATE_IDLE;
  }

  private synchronized void setState(int state) {
    positionMs = getCurrentPosition();
    playingSinceMs = playWhenReady ? SystemClock.elapsedRealtime() : -1;
    playbackState = state;
    notifyState();
  }

  private void notifyState() {
    for (EventListener listener : listeners) {
      listener.onPlayerStateChanged(playWhenReady, playbackState);
    }
  }
}
