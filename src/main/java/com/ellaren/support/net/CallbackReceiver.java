/*
 * Broadcast receiver that passes each broadcast it receives to a ResultCallback and ignores the
 * intent's contents.
 */
package com.ellaren.support.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallbackReceiver extends BroadcastReceiver {

    private ResultCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no callback set, the broadcast is dropped.
        if(callback != null)
            callback.onResult();
    }

    public static interface ResultCallback {
        void onResult();
    }

}
