// Stand-in for Dragger's LazyDraggerView (com.github.ppamorim:dragger, JitPack only): the view
// the user drags; its spring tension/friction tune the motion. Closing it slides the view down
// out of the screen on a Rebound spring and finishes the activity when the slide comes to rest.
package com.github.ppamorim.dragger;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.FrameLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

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
        Spring spring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(tension, friction));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                setTranslationY((float) spring.getCurrentValue());
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                finishActivity();
            }
        });
        spring.setCurrentValue(0).setEndValue(getHeight());
        // a view that is not laid out has nothing to slide: the spring is at rest at once
        if (spring.isAtRest()) finishActivity();
    }

    private void finishActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(0, android.R.anim.fade_out);
        }
    }
}
