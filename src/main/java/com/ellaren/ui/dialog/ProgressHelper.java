/*
 * A ProgressDialog that replaces its standard content with the layout_loading layout and hides
 * that layout's text view.
 */
package com.ellaren.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class ProgressHelper extends ProgressDialog {

    @Bind(R.id.sync) FontText loadingText;

    @Override
    public void setProgress(int indeterminateProgress) {
        super.setProgress(indeterminateProgress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
        // Binding needs the content view set just above, because views are looked up in this
        // dialog.
        ButterKnife.bind(this);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Protected, so only subclasses or code in this package can build one.
     */
    protected ProgressHelper(Context context) {
        super(context);
    }
}
