/*
 * Shows the status step of the camera setup. Once the activity is created, it puts the status
 * title in the bound text view and the pin tutorial icon in the logo. showMessage sets scale and
 * alpha back to 1 on each call, so any earlier scaling or transparency on these views is undone.
 */
package com.ellaren.ui.fragment.easycam;

import android.os.Bundle;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.fragment.BindingFragment;

public class ConfigureEasyCamStepStatusFragment extends BindingFragment {

    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.text)
    FontText fontText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_easycam_status;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMessage(getResources().getString(R.string.easycam_status_title), R.mipmap.tuto_pin);
    }

    public void showMessage(String message, int resourceIcon) {
        fontText.setText(message);
        fontText.setScaleX(1f);
        fontText.setScaleY(1f);
        fontText.setAlpha(1f);
        // A zero resource id means no icon: the logo then keeps its current image and scale.
        if (resourceIcon != 0) {
            logo.setImageResource(resourceIcon);
            logo.setScaleX(1f);
            logo.setScaleY(1f);
        }
    }
}
