/*
 * First tutorial page that uses the same layout as TutorialFragment but has no spring animation;
 * after the activity is created it shows the first message and the pin image.
 */
package com.ellaren.ui.fragment.tutorial;

import android.os.Bundle;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.fragment.BindingFragment;

public class TutorialPinFragment extends BindingFragment {

    @Bind(R.id.logo)
    ImageView logo;

    @Bind(R.id.text)
    FontText fontText;

    // region Lifecycle

    @Override protected int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    // endregion

    // region Override

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMessage(getResources().getString(R.string.first_message), R.mipmap.tuto_pin);
    }

    // endregion

    // region Public

    public void showMessage(String message, int resourceId) {
        fontText.setText(message);
        // Scale and alpha are set to 1 directly, because nothing animates these views here, so
        // they appear at full size and full opacity.
        fontText.setScaleX(1);
        fontText.setScaleY(1);
        fontText.setAlpha(1);

        // A zero id leaves the logo's image and scale untouched.
        if (resourceId != 0) {
            logo.setImageResource(resourceId);
            logo.setScaleX(1);
            logo.setScaleY(1);
        }
    }

    // endregion
}
