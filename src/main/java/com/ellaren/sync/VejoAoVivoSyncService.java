/*
 * Bound service that gives the sync framework the binder of a single SyncAdapter, shared by every
 * instance of this service.
 */
package com.ellaren.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class VejoAoVivoSyncService extends Service {

    private static final Object LOCK = new Object();
    private static SyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        // The static lock stops two overlapping creations from each building an adapter; onBind
        // relies on onCreate having already set the field.
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
