package com.ellaren.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View helpers shared by the screens and the list rows: toolbar setup, text and image binding,
 * input checks and the screen size.
 */
public class ViewUtils {

    private static DisplayMetrics displayMetrics;

    private final Activity activity;

    public ViewUtils(Activity activity) {
        this.activity = activity;
    }

    public int getScreenWidth() {
        return getDisplayMetrics(activity).widthPixels;
    }

    public int getScreenHeight() {
        return getDisplayMetrics(activity).heightPixels;
    }

    /**
     * Reads the display size once, so later lists and panels can size themselves without asking
     * the window manager again.
     */
    public static void warmUp(Activity activity) {
        displayMetrics = null;
        getDisplayMetrics(activity);
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        if (displayMetrics == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            displayMetrics = metrics;
        }
        return displayMetrics;
    }

    /**
     * The toolbar becomes the action bar; screens show their title in their own text view.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public static void setupToolbarWithHome(AppCompatActivity activity, Toolbar toolbar, boolean showHome) {
        setupToolbar(activity, toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHome);
        }
    }

    /**
     * Loads a "res:///id" drawable tinted with the colour resource: into the view itself when it
     * shows images, otherwise as its background.
     */
    public static void loadTintedImage(Activity activity, View target, Resources res, int colorRes, String uri) {
        if (target == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Uri parsed = Uri.parse(uri);
        if (!"res".equals(parsed.getScheme())) {
            if (target instanceof SimpleDraweeView) {
                ((SimpleDraweeView) target).setImageURI(parsed);
            }
            return;
        }
        Drawable drawable = res.getDrawable(Integer.parseInt(parsed.getLastPathSegment())).mutate();
        drawable.setColorFilter(res.getColor(colorRes), PorterDuff.Mode.MULTIPLY);
        if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(drawable);
        } else {
            target.setBackground(drawable);
        }
    }

    public static void setTextIfPresent(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    /**
     * An empty text hides the view; any other text is shown.
     */
    public static void setTextOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setTextOrHide(TextView view, String text, int color) {
        setTextOrHide(view, text);
        if (view != null) {
            view.setTextColor(color);
        }
    }

    /**
     * "current/total", or just the current value when the total is negative (unknown).
     */
    public static String formatProgress(long current, long total) {
        if (total < 0) {
            return String.valueOf(current);
        }
        return current + "/" + total;
    }

    public static boolean isEmpty(AppCompatEditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }

    public static boolean containsSpace(AppCompatEditText editText) {
        return editText.getText() != null && editText.getText().toString().contains(" ");
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        if (view != null && !TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        }
    }

    /**
     * Loads the url, or the fallback when there is no url.
     */
    public static void loadImageWithFallback(SimpleDraweeView view, String url, String fallbackUrl) {
        loadImage(view, TextUtils.isEmpty(url) ? fallbackUrl : url);
    }

    public static void setImageResourceIfValid(ImageView view, int resId) {
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }
}
