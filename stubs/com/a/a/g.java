// Stand-in for an unidentified SDK (obfuscated as com.a.a.g, initialised from the Application's
// onCreate between Fresco and the Facebook SDK); what it did is unknown, so it does nothing.
package com.a.a;

import android.content.Context;

public class g {

    public static void a(Context context) {
    }
}
