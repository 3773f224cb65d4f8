/*
 * Base for activities shown in a draggable panel from the dragger library's LazyDraggerActivity.
 * onCreate installs a shadow layout, sets the subclass layout, tunes the drag view's tension and
 * friction and binds views. The home button and back both end in closeActivity. It also keeps its
 * own single message dialog and loading dialog, with simpler replacement rules than
 * DialogActivity.
 */
package com.ellaren.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.ui.dialog.LoadingDialog;
import com.ellaren.ui.dialog.SingleMessageDialog;

public abstract class SwipeBackActivity extends com.github.ppamorim.dragger.LazyDraggerActivity {
    private SingleMessageDialog messageDialog;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shadow is set before content; tension and friction are applied afterwards on the panel's
        // drag view.
        setShadowView(R.layout.layout_shadow);
        setContentView(getLayoutId());
        getDraggerPanel().getLazyDraggerView().setTension(80.0f);
        getDraggerPanel().getLazyDraggerView().setFriction(8.0f);
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home item is handled like back, so it too goes through
                // closeActivity.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closing is left to closeActivity from the dragger
        // base class.
        closeActivity();
    }

    public void hideKeyboard() {
        // Unlike DialogActivity's keyboard helper, this one has no isFinishing check.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    private boolean isMessageShowing() {
        return messageDialog != null && messageDialog.isAdded();
    }

    public void showMessage(final String message) {
        if (!isFinishing()) {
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
        // A new loading dialog is created only when none is showing; a second call while one is
        // visible does nothing.
        if (!isFinishing() && !isLoadingShowing()) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(false);
            loadingDialog.show(getSupportFragmentManager(), loadingDialog.getClass().getName());
        }
    }

    public void hideLoading() {
        // The reference is kept after dismiss; isLoadingShowing depends on isAdded, not on the
        // field being null.
        if (isLoadingShowing())
            loadingDialog.dismiss();
    }
}
