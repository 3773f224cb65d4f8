/*
 * Third tutorial page: once the activity exists, it fills the shared tutorial layout with the
 * third message and the camera image.
 */
package com.ellaren.ui.fragment.tutorial;

import android.os.Bundle;

import br.com.virtualcamera.R;

public class ThirdTutorialFragment extends TutorialFragment {

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMessage(getResources().getString(R.string.three_message), R.mipmap.tuto_camera);
    }
}
