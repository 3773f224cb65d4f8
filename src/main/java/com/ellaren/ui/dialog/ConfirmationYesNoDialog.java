/*
 * Shows a title with confirm and cancel buttons. The caller sets the title and an optional
 * Listener before the views are set up. Confirm notifies the listener and closes; cancel only
 * closes.
 */
package com.ellaren.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;

public class ConfirmationYesNoDialog extends BaseDialog {

    /**
     * Listeners to get callbacks from dialog button actions
     */
    public interface Listener {
        /**
         * Called when user clicks the confirm button
         */
        void onConfirm();
    }

    /**
     * Held until setupViews copies it into titleText, so setTitle only takes effect if it is
     * called before the views are set up.
     */
    private String title;

    /**
     * Optional; while it is null, confirm just closes the dialog.
     */
    private Listener listener;

    @Bind(R.id.confirm_dialog)
    FontText confirmButton;

    @Bind(R.id.cancel_dialog)
    FontText cancelButton;

    @Bind(R.id.title_dialog)
    FontText titleText;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @OnClick(R.id.cancel_dialog)
    void cancelDialog() {
        dismiss();
    }

    @OnClick(R.id.confirm_dialog)
    void confirmDialog() {
        // The listener runs before dismiss, so it is notified while the dialog is still showing.
        if (listener != null) {
            listener.onConfirm();
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirmation_yes_no;
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }

    @Override
    protected void setupViews(View view) {

        // A null title leaves the text view empty.
        titleText.setText(title);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Returns the host's application context rather than the fragment's context.
     */
    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }
}
