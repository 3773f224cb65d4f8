// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.source;

/** Load events of an adaptive source. */
public interface AdaptiveMediaSourceEventListener {
}
