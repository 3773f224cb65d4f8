/*
 * Builds the window for its subclasses: a borderless, title-less Dialog whose content is inflated
 * from getLayoutId, bound by ButterKnife, sized to getDialogWidth and then passed to setupViews.
 */
package com.ellaren.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

/**
 * Contains all the structure when creating a dialog
 */
public abstract class BaseDialog extends SafeDialogFragment {

    private View contentView;

    @Override
    public Dialog onCreateDialog(Bundle b) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogNoBorder);
        // Window features must be requested before setContentView, so this step comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Kept in a field so onResume can bind again to the same view.
        contentView = getActivity().getLayoutInflater().inflate(getLayoutId(), null, false);
        if (contentView != null) {
            ButterKnife.bind(this, contentView);
        }
        dialog.setContentView(contentView);
        dialog.getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs last, after binding, so subclasses can already use their bound fields.
        setupViews(contentView);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentView != null) {
            ButterKnife.bind(this, contentView);
        }
    }


    protected abstract int getLayoutId();

    protected abstract void setupViews(View dialog);

    protected abstract int getDialogWidth();
}
