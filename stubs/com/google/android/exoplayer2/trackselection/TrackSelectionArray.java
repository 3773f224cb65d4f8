// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.trackselection;

/** The selections made for each renderer; the stand-in makes none. */
public final class TrackSelectionArray {
}
