/*
 * Dagger factory as a single enum constant that returns a new JobExecutor on every get(). Each
 * executor has its own thread pool, but all of them share JobExecutor's static work queue.
 */
package com.ellaren.threading;

import dagger.internal.Factory;

public enum JobExecutorFactory implements Factory {

    INSTANCE;

    @Override
    public Object get() {
        return newInstance();
    }

    public JobExecutor newInstance() {
        return new JobExecutor();
    }

    public static Factory<JobExecutor> create() {
        return INSTANCE;
    }
}
