/*
 * Base activity on AppCompatActivity that sets the subclass's layout, binds its views with
 * ButterKnife and offers shared UI helpers. Screen width, height and status bar height are
 * computed on first request and cached in fields. Keyboard helpers show or hide the soft input.
 * One message dialog and one loading dialog are tracked through fields, each replaced or dismissed
 * before a new one is shown.
 */
package com.ellaren.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ellaren.ui.dialog.LoadingDialog;
import com.ellaren.ui.dialog.SingleMessageDialog;
import com.ellaren.util.ViewUtils;

public abstract class DialogActivity extends android.support.v7.app.AppCompatActivity {
    private SingleMessageDialog messageDialog;
    private LoadingDialog loadingDialog;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private int statusBarHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called from here, during super.onCreate of any subclass, so it must not
        // depend on fields the subclass sets afterwards.
        setContentView(getLayoutId());
        // Binding comes after setContentView, since the views must already be in the hierarchy.
        ButterKnife.bind(DialogActivity.this);
    }

    public int getScreenWidth() {
        // A value of zero or less counts as not yet computed, so a zero result is recomputed on
        // every call.
        if (screenWidth <= 0)
            screenWidth = new ViewUtils(DialogActivity.this).getScreenWidth();
        return screenWidth;
    }

    public int getScreenHeight() {
        if (screenHeight <= 0)
            screenHeight = new ViewUtils(DialogActivity.this).getScreenHeight();
        return screenHeight;
    }

    public int getStatusBarHeight() {
        if (statusBarHeight <= 0) {
            // Looks up the platform dimension by name; if it is not found the id is 0, the height
            // stays 0 and the lookup repeats on the next call.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0)
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    protected abstract int getLayoutId();

    public void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboardAsync() {
        if (!isFinishing())
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable because the activity may start finishing,
                    // or lose focus, between posting and running.
                    if (!isFinishing() && getCurrentFocus() != null) {
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });
    }

    public static void hideKeyboard(Activity context) {
        // Static form usable from any activity; a null or finishing activity, no focused view or
        // no window token each make it return without action.
        if (context == null || context.isFinishing()) return;
        View currentFocusedView = context.getCurrentFocus();
        if (currentFocusedView != null) {
            IBinder windowToken = currentFocusedView.getWindowToken();
            if (windowToken != null) {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    private boolean isMessageShowing() {
        return messageDialog != null && messageDialog.isAdded();
    }

    public void showMessage(final int message) {
        showMessage(getResources().getString(message));
    }

    public void showMessage(final String message) {
        if (!isFinishing()) {
            // Any visible message is dismissed first, so a new message replaces the old one rather
            // than stacking on it.
            if (isMessageShowing()) {
                messageDialog.dismiss();
            }
            messageDialog = new SingleMessageDialog();
            messageDialog.setMessage(message);
            if (messageDialog != null && !isMessageShowing()) {
                messageDialog.show(getSupportFragmentManager(), messageDialog.getClass().getName());
            }
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isAdded();
    }

    public void showLoading() {
        if (!isFinishing()) {
            // hideLoading dismisses and nulls a visible dialog, so a visible loading dialog is
            // replaced by a new non-cancelable one.
            hideLoading();
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
                loadingDialog.setCancelable(false);
            }
            if (loadingDialog != null && !isLoadingShowing()) {
                loadingDialog.show(getSupportFragmentManager(), loadingDialog.getClass().getName());
            }
        }
    }

    public void hideLoading() {
        // While finishing, nothing is dismissed and the field stays set.
        if (!isFinishing() && isLoadingShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
