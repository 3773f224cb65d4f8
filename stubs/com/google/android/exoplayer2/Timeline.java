// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2;

/** The structure of the media being played; the stand-in knows of none. */
public abstract class Timeline {

  public static final Timeline EMPTY = new Timeline() {
  };
}
