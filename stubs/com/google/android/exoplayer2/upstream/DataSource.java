// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.upstream;

/** Reads media data. */
public interface DataSource {

  /** Builds data sources. */
  interface Factory {
  }
}
