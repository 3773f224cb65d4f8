/*
 * A frame layout that reports each touch event passing through it to an optional listener before
 * normal dispatch, flagging whether the event is a primary ACTION_DOWN.
 */
package com.ellaren.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    public interface TouchListener {
        void onTouch(boolean down);
    }

    private TouchListener touchListener;

    public TouchableWrapper(Context context) {
        super(context);
    }

    public TouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // getAction keeps pointer-index bits, so only the first pointer's down reports true.
            // Moves, ups and extra-pointer downs report false.
            touchListener.onTouch(ev.getAction() == MotionEvent.ACTION_DOWN);
        }
        // The listener cannot consume events, so children receive every event unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }
}
