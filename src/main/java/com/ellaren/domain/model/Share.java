/*
 * Share target for a list row that holds a priority, an app name and its icon, and is shown with
 * the adapter_share layout.
 */
package com.ellaren.domain.model;

import android.graphics.drawable.Drawable;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class Share implements Renderable {

    /**
     * Public as well as exposed through getPriority, so callers can read or change it directly.
     */
    public int priority;
    private CharSequence appName;
    private Drawable icon;

    public Share(int priority, CharSequence appName, Drawable icon) {
        this.priority = -1;
        this.priority = priority;
        this.appName = appName;
        this.icon = icon;
    }

    public int getPriority() {
        return priority;
    }

    public CharSequence getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_share;
    }
}
