/*
 * Stand-in for Fresco's entry point (com.facebook.fresco; its image pipeline is native code): SimpleDraweeView
 * here loads its images itself, so there is nothing to set up or tear down.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }

    public static void shutDown() {
    }
}
