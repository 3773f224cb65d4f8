package com.ellaren.ui.view.toast.builder;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ellaren.ui.view.toast.ToastListener;
import com.ellaren.ui.view.toast.ToastView;

/**
 * Builds a ToastView and puts it on top of the activity's content.
 */
public class ToastBuilder {

    private final Activity activity;
    private int backgroundColor;
    private String text;
    private int gravity = Gravity.CENTER;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int textColorRes;
    private double tension = 40;
    private double friction = 7;
    private ToastListener listener;

    public ToastBuilder(Activity activity) {
        this.activity = activity;
    }

    public ToastBuilder init() {
        return this;
    }

    public ToastBuilder backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ToastBuilder text(String text) {
        this.text = text;
        return this;
    }

    public ToastBuilder gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToastBuilder padding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    public ToastBuilder textColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
        return this;
    }

    public ToastBuilder tension(double tension) {
        this.tension = tension;
        return this;
    }

    public ToastBuilder friction(double friction) {
        this.friction = friction;
        return this;
    }

    public ToastBuilder listener(ToastListener listener) {
        this.listener = listener;
        return this;
    }

    public ToastView build() {
        ToastView toast = new ToastView(activity, tension, friction);
        toast.setBackgroundColor(backgroundColor);
        toast.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        toast.getTextView().setGravity(gravity);
        if (textColorRes != 0) {
            toast.getTextView().setTextColor(activity.getResources().getColor(textColorRes));
        }
        toast.setText(text);
        toast.setListener(listener);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(toast, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return toast;
    }
}
