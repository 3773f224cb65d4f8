// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.upstream;

/** The default bandwidth meter; the stand-in transfers nothing, so it measures nothing. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
}
