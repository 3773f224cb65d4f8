/*
 * Wires a DraggablePanel with its fragments, listener, scale factors and top-fragment margins,
 * then initializes it and hides it, so callers must make it visible themselves.
 */
package com.ellaren.util;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.View;

import br.com.virtualcamera.R;

import com.github.pedrovgs.DraggableListener;
import com.github.pedrovgs.DraggablePanel;

public class DraggablePanelConfigurer {

    public static void configurePanel(DraggablePanel panel, FragmentManager fm, Fragment topFragment, Fragment bottomFragment, Resources res, int topViewResId, DraggableListener listener) {

        panel.setFragmentManager(fm);
        panel.setTopFragment(topFragment);
        panel.setBottomFragment(bottomFragment);
        panel.setDraggableListener(listener);
        TypedValue temp = new TypedValue();
        // Float dimension resources are read through TypedValue. The same holder is reused, which
        // works because the x value is copied out before the second read.
        res.getValue(R.dimen.x_scale_factor, temp, true);

        float xScaleFactor = temp.getFloat();
        res.getValue(R.dimen.y_scale_factor, temp, true);
        float yScaleFactor = temp.getFloat();

        panel.setXScaleFactor(xScaleFactor);
        panel.setYScaleFactor(yScaleFactor);

        // The passed value is used as the top view height; every setter runs before
        // initializeView.
        panel.setTopViewHeight(topViewResId, false);
        panel.setTopFragmentMarginRight(res.getDimensionPixelSize(R.dimen.top_fragment_margin));
        panel.setTopFragmentMarginBottom(res.getDimensionPixelSize(R.dimen.top_fragment_margin));
        panel.setClickToMaximizeEnabled(true);
        panel.initializeView();
        panel.setVisibility(View.GONE);
    }
}
