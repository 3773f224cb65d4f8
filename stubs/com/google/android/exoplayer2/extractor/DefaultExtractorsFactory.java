// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.extractor;

/** The default container formats; nothing is parsed in the stand-in. */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
