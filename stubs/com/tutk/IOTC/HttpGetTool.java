// Stand-in for the TUTK IOTC SDK sample's HttpGetTool (vendor code, not on Maven), which sent the
// push-mapping request to the vendor's push server. No address off this machine is reached: the
// requested URLs are only kept.
package com.tutk.IOTC;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HttpGetTool {

    private final Context context;
    private final String tag;
    private final List<String> requested = new ArrayList<>();

    public HttpGetTool(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void execute(String... urls) {
        for (String url : urls) requested.add(url);
    }
}
