/*
 * Asks the user to rate, decline or postpone. The rate and cancel buttons close the dialog and
 * report to the hosting activity as a Listener; later only closes. The listener is taken from the
 * activity in onCreateDialog, so rate and cancel do nothing before that has run.
 */
package com.ellaren.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The dialog asking the user to rate the app, now or later.
 * The parent activity must implement {@link Listener}.
 */
public class PlaystoreDialog extends SafeDialogFragment {

    private Listener listener;

    @OnClick(R.id.button_cancel)
    public void cancel() {
        // Both guards must pass: a detached fragment or a missing listener leaves the click
        // ignored and the dialog open.
        if (isAdded()) {
            if (listener != null) {
                dismiss();
                listener.onCancel();
            }
        }
    }

    @OnClick(R.id.button_rate)
    public void accept() {
        if (isAdded()) {
            if (listener != null) {
                dismiss();
                listener.onAccept();
            }
        }
    }

    @OnClick(R.id.button_later)
    public void later() {
        // Unlike cancel and accept, later closes without needing the listener or notifying anyone.
        if (isAdded()) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_playstore, null);
        ButterKnife.bind(this, view);
        try {
            // The host activity must implement Listener; otherwise the cast fails and is rethrown
            // with a descriptive message.
            listener = (Listener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Context must implement OnDialogQuestionInteraction");
        }
        builder.setView(view);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // DialogFragment creates the dialog before onCreateView, so getDialog is available here;
        // the window background is made transparent behind the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //@formatter:off
    public interface Listener {
        void onCancel();
        void onAccept();
    } //@formatter:on
}
