package com.ellaren.core.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose page changes can be slowed down: setScrollDurationFactor(2) makes every scroll
 * take twice as long.
 */
public class ParallaxViewPager extends ViewPager {

    private DurationScroller scroller;

    public ParallaxViewPager(Context context) {
        super(context);
        initScroller();
    }

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    /**
     * ViewPager keeps its Scroller private, so it is swapped in by reflection. Without it the pager
     * scrolls at its own speed.
     */
    private void initScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    private static class DurationScroller extends Scroller {

        private double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
