/*
 * Builds an AlertDialog around an inflated two-text layout, showing the title and content taken
 * from its arguments. The cancel image button closes it and then notifies an optional Listener.
 * The texts are read in onCreate, which runs before onCreateDialog, so they are ready when the
 * views are filled.
 */
package com.ellaren.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * The dialog with 2 text as dialog body
 */
public class DualMessageDialog extends SafeDialogFragment {

    @Bind(R.id.dialog_title)
    TextView mText;
    @Bind(R.id.dialog_content)
    TextView mTextContent;

    /**
     * The image button to dismiss the dialog
     */
    @Bind(R.id.dialog_button_cancel)
    ImageButton mCancel;

    private String title;
    private String content;

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedState) {

        super.onCreate(savedState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        Bundle args = getArguments();
        // Expects an arguments bundle; a missing 'title' or 'content' key gives null, which shows
        // as empty text.
        title = args.getString("title");
        content = args.getString("content");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_dual_message, null);
        // Binding right after inflation fills mText, mTextContent and mCancel before they are used
        // below.
        ButterKnife.bind(this, view);
        if (view != null) {
            builder.setView(view);

            mText.setText(title);
            mTextContent.setText(content);
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and then calls onCancel, so the listener sees the dialog
                    // already closing; with no listener set it only closes.
                    dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }

        return builder.create();
    }

    public interface Listener {
        /**
         * Called when user click in cancel button
         */
        void onCancel();
    }
}
