/*
 * Shows one message with a single close button. The message survives recreation under the "title"
 * key, and closing notifies an optional DismissCallback.
 */
package com.ellaren.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

public class SingleMessageDialog extends BaseDialog {

    public interface DismissCallback {
        void onDismiss();
    }

    @Bind(R.id.dialog_title) TextView text;

    private String message;

    /**
     * Not saved, so after recreation it is null until setCallback runs again.
     */
    private DismissCallback callback;

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    @OnClick(R.id.dialog_button_cancel)
    void onCancelClick() {
        // Dismisses first, then notifies, so the callback runs with the dialog already closing.
        dismiss();
        if(callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the message before onCreateDialog, so setupViews shows the saved text.
        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey("title")) {
                message = savedInstanceState.getString("title");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when no message was set; setupViews then sets null text.
        if(message != null) {
            outState.putString("title", message);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_single_message;
    }

    @Override
    protected void setupViews(View layout) {
        text.setText(message);
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }

    /**
     * Call before showing; setupViews reads it once when the dialog is built.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
