package com.ellaren.util;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Pinch to zoom (1x to 4x) and drag to pan a video surface inside its container. The surface
 * never leaves the container: a pan stops at its edges, and zooming back to 1x centres it again.
 * A tap without a gesture goes to the tap listener, if any.
 */
public class ZoomPanTouchListener implements View.OnTouchListener {

    private static final float MAX_SCALE = 4f;

    private final RelativeLayout container;
    private final TextureView target;
    private final View.OnClickListener tapListener;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private boolean moved;

    public ZoomPanTouchListener(RelativeLayout container, TextureView target, View.OnClickListener tapListener) {
        this.container = container;
        this.target = target;
        this.tapListener = tapListener;
        this.scaleDetector = new ScaleGestureDetector(container.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                        ZoomPanTouchListener.this.target.setScaleX(scale);
                        ZoomPanTouchListener.this.target.setScaleY(scale);
                        moved = true;
                        clampTranslation();
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1f) {
                    target.setTranslationX(target.getTranslationX() + event.getX() - lastX);
                    target.setTranslationY(target.getTranslationY() + event.getY() - lastY);
                    clampTranslation();
                    moved = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && tapListener != null) {
                    tapListener.onClick(container);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void clampTranslation() {
        float maxX = target.getWidth() * (scale - 1f) / 2f;
        float maxY = target.getHeight() * (scale - 1f) / 2f;
        target.setTranslationX(Math.max(-maxX, Math.min(maxX, target.getTranslationX())));
        target.setTranslationY(Math.max(-maxY, Math.min(maxY, target.getTranslationY())));
    }
}
