/*
 * Shows the loading layout as a dialog whose window is stretched to fill the screen, with its text
 * label hidden.
 */
package com.ellaren.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.core.view.FontText;

public class LoadingDialog extends BaseDialog {

    @Bind(R.id.sync)
    FontText loadingText;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_loading;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The window may be null, so the full-size layout is applied only when one exists.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    protected void setupViews(View view) {
        // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
        loadingText.setVisibility(View.GONE);
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }
}
