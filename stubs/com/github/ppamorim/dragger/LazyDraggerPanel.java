// Stand-in for Dragger's LazyDraggerPanel (com.github.ppamorim:dragger, JitPack only): the frame
// that holds the shadow view and the draggable LazyDraggerView.
package com.github.ppamorim.dragger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyDraggerPanel extends FrameLayout {

    private final LazyDraggerView lazyDraggerView;

    public LazyDraggerPanel(Context context) {
        super(context);
        lazyDraggerView = new LazyDraggerView(context);
        addView(lazyDraggerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void addShadowView(View shadowView) {
        shadowView.setVisibility(View.INVISIBLE);
        addView(shadowView, 0);
    }

    void addDragView(View dragView) {
        lazyDraggerView.removeAllViews();
        lazyDraggerView.addView(dragView);
    }

    void setSlideEnabled(boolean enabled) {
        lazyDraggerView.setSlideEnabled(enabled);
    }

    void expand() {
        lazyDraggerView.setVisibility(View.VISIBLE);
        lazyDraggerView.setTranslationY(0);
    }

    void closeActivity() {
        lazyDraggerView.closeActivity();
    }

    public LazyDraggerView getLazyDraggerView() {
        return lazyDraggerView;
    }
}
