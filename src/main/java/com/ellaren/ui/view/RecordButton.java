package com.ellaren.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The start/stop button of a broadcast: a red disc that darkens while held, with a white square on
 * it while recording. RecordingButton is the pulse drawn behind it.
 */
public class RecordButton extends View {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean held;
    private boolean recording;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        discPaint.setColor(Color.RED);
        stopPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    public void press() {
        held = true;
        invalidate();
    }

    public void release() {
        held = false;
        invalidate();
    }

    public void startRecording() {
        recording = true;
        invalidate();
    }

    public void stopRecording() {
        recording = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        discPaint.setAlpha(held || !isEnabled() ? 160 : 255);
        canvas.drawCircle(cx, cy, radius, discPaint);
        if (recording) {
            float half = radius / 3;
            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, stopPaint);
        }
    }
}
