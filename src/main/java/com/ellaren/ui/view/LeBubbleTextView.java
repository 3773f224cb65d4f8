package com.ellaren.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Speech-bubble hint shown over the start button of a broadcast.
 */
public class LeBubbleTextView extends AppCompatTextView {

    public LeBubbleTextView(Context context) {
        super(context);
    }

    public LeBubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeBubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
