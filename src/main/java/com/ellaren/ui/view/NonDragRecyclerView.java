package com.ellaren.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView the user cannot drag: it only moves when the code scrolls it (the live comments).
 */
public class NonDragRecyclerView extends RecyclerView {

    public NonDragRecyclerView(Context context) {
        super(context);
    }

    public NonDragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonDragRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
