package com.ellaren.threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.ellaren.util.Logger;

/**
 * This class is an implementation of a {@link ThreadExecutor} that use a
 * {@link ThreadPoolExecutor} to execute a {@link Interactor}.
 * <p>
 * Each job runs on a background thread provided by the thread pool.
 */
public class JobExecutor implements ThreadExecutor {

    /**
     * This static unbounded queue is shared by every JobExecutor instance. Submissions queue up
     * instead of being rejected for lack of room.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private ThreadPoolExecutor executor;

    private RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // A rejection shuts the whole pool down, so every later submit is rejected as well.
            JobExecutor.this.executor.shutdown();

            Logger.log("rejectedExecution");
        }
    };

    @Inject
    JobExecutor() {
        // With an unbounded queue the pool never grows past its 3 core threads. The maximum of 5
        // and the 120 s keep-alive apply only above the core size.
        executor = new ThreadPoolExecutor(3, 5, 120, keepAliveUnit, workQueue);
    }

    @Override
    public void execute(final Interactor interactor) {
        if (interactor == null) {
            throw new IllegalArgumentException("Interactor must not be null");
        }

        this.executor.setRejectedExecutionHandler(rejectionHandler);

        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                interactor.run();
            }
        });
    }

}
