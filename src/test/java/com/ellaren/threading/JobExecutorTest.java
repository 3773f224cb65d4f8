package com.ellaren.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JobExecutorTest {

    @Test
    public void runsTheInteractorInTheBackgroundAndPostsItsResultToTheMainThread() throws Exception {
        final MainThread mainThread = new UiThread();
        final CountDownLatch ran = new CountDownLatch(1);
        final AtomicReference<Thread> worker = new AtomicReference<>();
        final AtomicReference<String> shown = new AtomicReference<>();

        new JobExecutor().execute(new Interactor() {
            @Override
            public void run() {
                worker.set(Thread.currentThread());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        shown.set(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other");
                    }
                });
                ran.countDown();
            }
        });

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(worker.get() != Looper.getMainLooper().getThread());
        ShadowLooper.idleMainLooper();
        assertEquals("main", shown.get());
    }
}
