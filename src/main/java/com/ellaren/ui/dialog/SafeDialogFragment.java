package com.ellaren.ui.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ellaren.util.Logger;

/**
 * Fragment base whose show skips a dialog that is already added.
 */
public class SafeDialogFragment extends DialogFragment {

    /**
     * Shows the dialog only when it is not added yet; errors from the
     * transaction are swallowed.
     *
     * @param manager the fragment manager
     * @param tag the tag of the dialog
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Nothing happens if this fragment is already added.
            if(!isAdded()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_NONE);
                ft.add(this, tag);
                ft.addToBackStack((String) null);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            if(Logger.enabled) {
                e.printStackTrace();
            }
        }
    }
}
