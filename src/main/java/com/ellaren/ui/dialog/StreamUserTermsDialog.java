/*
 * Shows terms that must be read before accepting. The accept button keeps the tundora color until
 * the user scrolls to the bottom or presses it once; either action sets accepted and recolors the
 * button lust. Only a press while accepted calls onAccept, and the flag survives recreation
 * through the saved-state bundle.
 */
package com.ellaren.ui.dialog;

import android.os.Bundle;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.view.BottomScrollView;

public class StreamUserTermsDialog extends BaseDialog {

    public interface TermsCallback {
        void onAccept();
        void onDeny();
    }

    private boolean accepted;

    @Bind(R.id.bottom_scrollview) BottomScrollView bottomScrollView;

    @Bind(R.id.accept) FontText accept;

    /**
     * Must be set before either button is pressed, because neither handler checks for null.
     */
    private TermsCallback callback;

    @OnClick(R.id.deny)
    void onDenyClick() {
        callback.onDeny();
        // dismissAllowingStateLoss still works after the host's state was saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.accept)
    void onAcceptClick() {
        // Two steps: a first press before the bottom is reached marks accepted and scrolls down,
        // and a second press accepts. After scrolling to the bottom, one press is enough.
        if(accepted) {
            callback.onAccept();
            dismissAllowingStateLoss();
        }else{
            markAccepted();
            bottomScrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stream_user_terms;
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }

    @Override
    protected void setupViews(View layout) {
        bottomScrollView.setBottomScrollViewCallback(scrollListener);
        // The color follows a restored accepted flag.
        accept.setTextColor(getResources().getColor((accepted ? R.color.lust : R.color.tundora)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            accepted = savedInstanceState.getBoolean("user_accept_savedstate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("user_accept_savedstate", accepted);
        super.onSaveInstanceState(outState);
    }

    private BottomScrollView.ScrollToBottomListener scrollListener = new BottomScrollView.ScrollToBottomListener() {
        @Override
        public void onScrolledToBottom() {
            markAccepted();
        }
    };

    private void markAccepted(){
        accepted = true;
        accept.setTextColor(getResources().getColor(R.color.lust));
    }

    public void setCallback(TermsCallback callback) {
        this.callback = callback;
    }
}
