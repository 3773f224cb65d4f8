package com.ellaren.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view the size of the screen; the base screen's layout keeps it as a placeholder.
 */
public class DummyFullScreen extends View {

    public DummyFullScreen(Context context) {
        super(context);
    }

    public DummyFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DummyFullScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
