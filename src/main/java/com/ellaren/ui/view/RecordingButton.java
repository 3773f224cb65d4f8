/*
 * Draws one filled circle whose radius and opacity follow a Rebound spring, as a pulsing recording
 * indicator. Styled attributes set the starting radius, color and opacity. startRecording drives
 * the spring from 0 to 1, and each time it comes to rest while recording, onSpringAtRest restarts
 * it at 0. The circle therefore keeps growing to 1.7 times its base radius while fading out.
 * stopRecording lets the spring settle back at 0, and the spring listener is registered only while
 * the view is attached to a window.
 */
package com.ellaren.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import br.com.virtualcamera.R;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

public class RecordingButton extends View implements SpringListener {

    private int color;
    private int defaultColor;
    private int defaultAlpha;
    private int alpha;
    private float radius;
    private float baseRadius;
    private boolean recording = false;
    private boolean hidden = false;
    private float centerX = -1;
    private float centerY = -1;

    private Spring spring = null;
    /**
     * One static Paint serves every instance, so onDraw sets style, color, antialiasing and alpha
     * before each draw and no setting carries over from another button.
     */
    private static Paint sharedPaint = new Paint();

    public RecordingButton(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RecordingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RecordingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public RecordingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getSpring().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getSpring().removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // -1 marks an unset center, so the center is taken from the size at the first draw only.
        if (centerX == -1) {
            centerX = getWidth() / 2;
        }

        if (centerY == -1) {
            centerY = getHeight() / 2;
        }

        sharedPaint.setStyle(Paint.Style.FILL);
        sharedPaint.setColor(color);
        sharedPaint.setAntiAlias(true);
        // alpha is kept as a percentage: 80 becomes 80 * 255 / 100 = 204 in paint units.
        sharedPaint.setAlpha(alpha * 255 / 100);

        canvas.drawCircle(centerX, centerY, radius, sharedPaint);
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        double value = spring.getCurrentValue();
        // At spring value 0.5 with baseRadius 20, radius is 27 and alpha 40.
        radius = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, baseRadius, baseRadius * 1.7);
        if (!hidden) {
            alpha = (int) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 80, 0);
        } else {
            alpha = 0;
        }
        invalidate();
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        if (recording) {
            // Resetting to 0 while recording turns each finished swing into the next pulse.
            getSpring().setCurrentValue(0).setEndValue(1);
        } else {
            // The hardware layer set in onSpringActivate is kept only while the spring moves.
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void onSpringActivate(Spring spring) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecButton, defStyleAttr, defStyleRes);

        // Defaults apply when an attribute is absent: alpha 100, radius 0, color 0.
        alpha = a.getInt(0, 100);
        radius = a.getDimensionPixelSize(5, 0);
        defaultColor = a.getColor(1, 0);

        baseRadius = radius;
        color = defaultColor;
        defaultAlpha = alpha;

        a.recycle();
    }

    public void startRecording() {
        // The guard keeps a running pulse from being restarted by repeated calls.
        if (!recording) {
            recording = true;
            getSpring().setCurrentValue(0).setEndValue(1);
        }
    }

    public void stopRecording() {
        recording = false;
        // The current value is left in place, so the circle animates back to its base. Because
        // recording is false when it comes to rest, the layer is then cleared.
        getSpring().setEndValue(0);
    }

    private Spring getSpring() {
        if (spring == null) {
            // Each button builds its own SpringSystem the first time getSpring is called.
            SpringSystem sp = SpringSystem.create();
            spring = sp.createSpring().setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 6));
        }
        return spring;
    }
}
