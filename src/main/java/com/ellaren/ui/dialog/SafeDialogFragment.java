package com.ellaren.ui.dialog;

import android.support.v4.b.ab;
import android.support.v4.b.p;
import android.support.v4.b.v;

import com.ellaren.util.Logger;

/**
 * Fragment base whose show skips a dialog that is already added.
 */
public class SafeDialogFragment extends p {

    /**
     * Shows the dialog only when it is not added yet; errors from the
     * transaction are swallowed.
     *
     * @param manager the fragment manager
     * @param tag the tag of the dialog
     */
    @Override
    public void show(v manager, String tag) {
        try {
            // Nothing happens if this fragment is already added.
            if(!isAdded()) {
                ab ft = manager.a();
                ft.a(0);
                ft.a(this, tag);
                ft.a((String) null);
                ft.c();
            }
        } catch (Exception e) {
            if(Logger.enabled) {
                e.printStackTrace();
            }
        }
    }
}
