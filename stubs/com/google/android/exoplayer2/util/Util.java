// Stand-in for ExoPlayer 2.6 (com.google.android.exoplayer2, not served on Maven Central): no decoding,
// only the members the app calls.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Helpers. */
public final class Util {

  private Util() {
  }

  /** The user agent: the application's name and version, the Android release, the library. */
  public static String getUserAgent(Context context, String applicationName) {
    String versionName;
    try {
      versionName = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      versionName = "?";
    }
    return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
        + ") ExoPlayerLib/2.6.1";
  }
}
