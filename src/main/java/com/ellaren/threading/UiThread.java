package com.ellaren.threading;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/**
 * MainThread (UI Thread) implementation based on a {@link Handler}.
 */
public class UiThread implements MainThread {

    private Handler handler;

    @Inject
    UiThread() {
        // The handler is bound to the main looper, so posted runnables run on the UI thread from
        // whatever thread post is called.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(final Runnable runnable) {
        handler.post(runnable);
    }
}
