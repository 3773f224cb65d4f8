/*
 * A sync adapter whose sync pass only writes a log line: it reads no account data, makes no
 * provider calls and records nothing in the sync result. The framework runs each pass on the
 * adapter's own thread, and a cancel request is handed straight to the base class, which handles
 * stopping that thread.
 */
package com.ellaren.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.ellaren.util.Logger;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private boolean enabled = true;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onSyncCanceled() {
        super.onSyncCanceled();
    }

    @Override
    public void onPerformSync(Account account,
                              Bundle extras,
                              String authority,
                              ContentProviderClient provider,
                              SyncResult syncResult) {

        Logger.log("performing performSync");

    }

}
