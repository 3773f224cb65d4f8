/*
 * Dagger factory as a single enum constant that returns a new SimpleNavigator on every get().
 */
package com.ellaren.core;

import dagger.internal.Factory;

public enum SimpleNavigatorFactory implements Factory {

    INSTANCE;

    @Override
    public Object get() {
        return newInstance();
    }

    public SimpleNavigator newInstance() {
        return new SimpleNavigator();
    }

    public static Factory<SimpleNavigator> create() {
        return INSTANCE;
    }
}
