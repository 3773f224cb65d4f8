// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Builds data sources for http(s), file and asset URLs. */
public final class DefaultDataSourceFactory implements DataSource.Factory {

  private final Context context;
  private final String userAgent;
  private final BandwidthMeter listener;

  public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter listener) {
    this.context = context.getApplicationContext();
    this.userAgent = userAgent;
    this.listener = listener;
  }
}
