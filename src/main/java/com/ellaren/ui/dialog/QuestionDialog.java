/*
 * A two-button question dialog. Setters store the title and button texts, and setupViews copies
 * the non-null ones onto the bound views. The texts survive recreation through the saved-state
 * bundle. Each button reports to an optional QuestionCallback and then dismisses.
 */
package com.ellaren.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

public class QuestionDialog extends BaseDialog {

    @Bind(R.id.text_title) TextView title;
    @Bind(R.id.ok_button) Button ok;
    @Bind(R.id.cancel_button) Button cancel;

    /**
     * Not saved in the bundle, so after recreation it stays null until setCallback runs again.
     */
    private QuestionCallback callback;

    /**
     * A null text keeps the wording from the layout.
     */
    private String titleText, cancelText, okText;

    /**
     * The callback runs before dismiss; with no callback set, the button only closes the dialog.
     */
    @OnClick(R.id.ok_button)
    void onOkClick() {
        if(callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.cancel_button)
    void onCancelClick() {
        if(callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    public interface QuestionCallback {
        void onConfirm();
        void onCancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so the first setupViews already sees the restored texts.
        restoreState(savedInstanceState);
    }

    @Override
    protected void setupViews(View layout) {
        if(titleText != null) {
            title.setText(titleText);
        }

        if(okText != null)  {
            ok.setText(okText);
        }

        if(cancelText != null) {
            cancel.setText(cancelText);
        }
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }

    /**
     * Stores only the non-null texts, under the same keys restoreState reads.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if(titleText != null) {
            savedInstanceState.putString("title", titleText);
        }

        if(cancelText != null) {
            savedInstanceState.putString("cancel_button", cancelText);
        }

        if(okText != null) {
            savedInstanceState.putString("ok_button", okText);
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreState(savedInstanceState);
        // Reapplies the texts after view state is restored; the layout argument is never read, so
        // passing null is fine.
        setupViews(null);
    }

    /**
     * Only stores the text; the views pick it up in setupViews, so call this before showing.
     */
    public void setTitle(String title) {
        titleText = title;
    }

    public void setTitleAndOk(String title, String okButtonText) {
        titleText = title;
        okText = okButtonText;
    }

    public void setTitleAndButtons(String title, String cancelButtonText, String okButtonText) {
        titleText = title;
        cancelText = cancelButtonText;
        okText = okButtonText;
    }

    /**
     * A null bundle changes nothing, and a missing key keeps the current value, so restoring twice
     * is harmless.
     */
    public void restoreState(Bundle bundle) {
        if(bundle != null) {
            if(bundle.containsKey("title")) {
                titleText = bundle.getString("title");
            }
            if(bundle.containsKey("ok_button")) {
                okText = bundle.getString("ok_button");
            }
            if(bundle.containsKey("cancel_button")) {
                cancelText = bundle.getString("cancel_button");
            }
        }
    }

    public void setCallback(QuestionCallback callback) {
        this.callback = callback;
    }
}
