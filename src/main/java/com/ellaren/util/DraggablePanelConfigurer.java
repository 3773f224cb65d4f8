package com.ellaren.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import br.com.virtualcamera.R;

import com.github.pedrovgs.DraggablePanel;

public class DraggablePanelConfigurer {

    /**
     * Fragments, manager and listener are set before the panel is initialised. The panel ends up
     * hidden, so callers must make it visible.
     */
    public static void configurePanel(DraggablePanel panel, android.support.v4.b.v fm, android.support.v4.b.q topFragment, android.support.v4.b.q bottomFragment, Resources res, int topViewResId, com.github.pedrovgs.a_2 listener) {

        panel.setFragmentManager(fm);
        panel.setTopFragment(topFragment);
        panel.setBottomFragment(bottomFragment);
        panel.setDraggableListener(listener);
        TypedValue temp = new TypedValue();
        // resolveRefs is true, and getFloat requires these dimens to be float resources. temp is
        // reused for both reads.
        res.getValue(R.dimen.x_scale_factor, temp, true);

        float xScaleFactor = temp.getFloat();
        res.getValue(R.dimen.y_scale_factor, temp, true);
        float yScaleFactor = temp.getFloat();

        panel.setXScaleFactor(xScaleFactor);
        panel.setYScaleFactor(yScaleFactor);

        panel.a(topViewResId, false);
        panel.setTopFragmentMarginRight(res.getDimensionPixelSize(R.dimen.top_fragment_margin));
        panel.setTopFragmentMarginBottom(res.getDimensionPixelSize(R.dimen.top_fragment_margin));
        panel.setClickToMaximizeEnabled(true);
        panel.f();
        panel.setVisibility(View.GONE);
    }
}
