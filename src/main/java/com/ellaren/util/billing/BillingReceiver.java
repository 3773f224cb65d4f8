package com.ellaren.util.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when the billing service announces that the purchases changed outside the
 * app, so the inventory can be queried again. Registered at run time for ACTION.
 */
public class BillingReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public interface Listener {
        void onBroadcastReceived();
    }

    private final Listener listener;

    public BillingReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) listener.onBroadcastReceived();
    }
}
