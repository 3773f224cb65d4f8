/*
 * Second tutorial page: once the activity exists, it fills the shared tutorial layout with the
 * second message and the calendar image.
 */
package com.ellaren.ui.fragment.tutorial;

import android.os.Bundle;

import br.com.virtualcamera.R;

public class SecondTutorialFragment extends TutorialFragment {

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMessage(getResources().getString(R.string.second_message), R.mipmap.tuto_calendar);
    }
}
