/*
 * Constant tables for sharing. SHARE_PACKAGES has ten entries whose indexes match ShareHelper's
 * target codes, and index 9 holds "copy", which matches ShareHelper's clipboard case.
 */
package com.ellaren.util;

public class ShareTargets {

    public static final int[] DIGITS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    public static final String[] SHARE_PACKAGES = {
            "com.twitter.android",
            "com.facebook.katana",
            "com.whatsapp",
            "com.google.android.apps.plus",
            "com.facebook.orca",
            "com.google.android.apps.inbox",
            "com.google.android.gm",
            "org.telegram.messenger",
            "com.viber.voip",
            "copy"
    };


}
