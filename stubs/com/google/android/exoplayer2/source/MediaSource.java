// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

/** A source of media for a player. */
public interface MediaSource {

  /** Stand-in plumbing: the URL the player is given to play. */
  Uri getUri();
}
