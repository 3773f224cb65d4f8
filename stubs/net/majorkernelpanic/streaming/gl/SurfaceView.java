// Stand-in for libstreaming's gl.SurfaceView (net.majorkernelpanic.streaming, not published): the
// preview surface the session draws the camera into.
package net.majorkernelpanic.streaming.gl;

import android.content.Context;
import android.util.AttributeSet;

public class SurfaceView extends android.view.SurfaceView {

    public SurfaceView(Context context) {
        super(context);
    }

    public SurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
