/*
 * Asks for a line of text and reports it through an optional InputCallback. Ok submits the field's
 * text, cancel reports cancellation, and both always dismiss.
 */
package com.ellaren.ui.dialog;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

public class ShareFacebookDialog extends BaseDialog {

    public interface InputCallback {
        void onSubmit(String input);
        void onCancel();
    }

    @Bind(R.id.edittext)
    EditText materialEditText;

    private InputCallback listener;

    @OnClick(R.id.ok)
    void onOkButtonClick() {
        // With no listener set, ok just closes the dialog and the text is discarded.
        if(listener != null){
            Editable text = materialEditText.getText();
            // A null Editable is sent as an empty string.
            listener.onSubmit(text != null ? text.toString() : "");
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    void onCancelButtonClick() {
        if(listener != null){
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_facebook;
    }

    @Override
    protected void setupViews(View layout) {

    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size_landscape);
    }

    /**
     * Not written to saved state, so after recreation it is null until set again.
     */
    public void setListener(InputCallback listener) {
        this.listener = listener;
    }
}
