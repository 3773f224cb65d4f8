package com.ellaren.ui.view.toast;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * A message that slides in from the top of the screen, stays for the given time and slides out.
 * The slide is a spring, so it settles with the tension and friction it was built with. Built by
 * ToastBuilder.
 */
public class ToastView extends FrameLayout {

    private final TextView textView;
    private final Spring spring;
    private ToastListener listener;
    private boolean showing;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public ToastView(Context context, double tension, double friction) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        spring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(tension, friction))
                .setCurrentValue(0)
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float progress = (float) spring.getCurrentValue();
                        setTranslationY(-(1 - progress) * getHeight());
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onSpringAtRest(Spring spring) {
                        if (!showing && spring.getCurrentValue() == 0) {
                            setVisibility(GONE);
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    }
                });
    }

    public TextView getTextView() {
        return textView;
    }

    public void setListener(ToastListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Shows the message for the given milliseconds. Showing it again restarts the time.
     */
    public void show(int duration) {
        removeCallbacks(hideRunnable);
        showing = true;
        setVisibility(VISIBLE);
        bringToFront();
        spring.setEndValue(1);
        if (listener != null) {
            listener.onShow();
        }
        postDelayed(hideRunnable, duration);
    }

    private void hide() {
        showing = false;
        spring.setEndValue(0);
        if (listener != null) {
            listener.onHide();
        }
    }
}
