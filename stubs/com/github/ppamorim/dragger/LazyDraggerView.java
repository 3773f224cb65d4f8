// Stand-in for Dragger's LazyDraggerView (com.github.ppamorim:dragger, JitPack only): the view
// the user drags; its spring tension/friction tune the motion, closing it finishes the activity.
package com.github.ppamorim.dragger;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.FrameLayout;

public class LazyDraggerView extends FrameLayout {

    private float tension;
    private float friction;
    private boolean slideEnabled = true;

    public LazyDraggerView(Context context) {
        super(context);
    }

    public void setTension(float tension) {
        this.tension = tension;
    }

    public void setFriction(float friction) {
        this.friction = friction;
    }

    void setSlideEnabled(boolean enabled) {
        this.slideEnabled = enabled;
    }

    void closeActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(0, android.R.anim.fade_out);
        }
    }
}
