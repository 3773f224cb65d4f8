package com.ellaren.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dark cover put over a broadcast to save power: a status line, a hint, and a lock icon the user
 * slides to the right to unlock. A slide past three quarters of the width unlocks; a shorter one
 * springs back.
 */
public class LockScreen extends View {

    public interface LockScreenListener {
        void onUnlock();
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LockScreenListener listener;
    private Bitmap lockIcon;
    private String title = "";
    private String hint = "";
    private float dragX;
    private boolean dragging;

    public LockScreen(Context context) {
        super(context);
        init();
    }

    public LockScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCallback(LockScreenListener listener) {
        this.listener = listener;
    }

    public void setLockIcon(Bitmap lockIcon) {
        this.lockIcon = lockIcon;
        invalidate();
    }

    /**
     * Status line, unlock hint, and their text size in sp.
     */
    public void setLabels(String title, String hint, int textSizeSp) {
        this.title = title;
        this.hint = hint;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = isOnIcon(event.getX(), event.getY());
                dragX = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragX = Math.max(0, event.getX() - getIconWidth() / 2f);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean unlocked = dragging && event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= getWidth() * 0.75f;
                dragging = false;
                dragX = 0;
                invalidate();
                if (unlocked && listener != null) {
                    listener.onUnlock();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int getIconWidth() {
        return lockIcon != null ? lockIcon.getWidth() : 0;
    }

    private boolean isOnIcon(float x, float y) {
        if (lockIcon == null) {
            return false;
        }
        float top = getHeight() - textPaint.getTextSize() * 4 - lockIcon.getHeight();
        return x >= 0 && x <= lockIcon.getWidth() && y >= top && y <= top + lockIcon.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawText(title, cx, cy - textPaint.getTextSize() * 2, textPaint);
        canvas.drawText(hint, cx, getHeight() - textPaint.getTextSize() * 2, textPaint);
        if (lockIcon != null) {
            canvas.drawBitmap(lockIcon, dragX, getHeight() - textPaint.getTextSize() * 4 - lockIcon.getHeight(), null);
        }
    }
}
