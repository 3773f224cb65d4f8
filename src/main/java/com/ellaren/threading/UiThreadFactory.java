/*
 * Dagger factory as a single enum constant that returns a new UiThread on every get(), each with
 * its own Handler on the main looper.
 */
package com.ellaren.threading;

import dagger.internal.Factory;

public enum UiThreadFactory implements Factory {

    INSTANCE;

    @Override
    public Object get() {
        return newInstance();
    }

    public UiThread newInstance() {
        return new UiThread();
    }

    public static Factory<UiThread> create() {
        return INSTANCE;
    }
}
