/*
 * Dagger factory as a single enum constant that builds a new AccountAdder on every get(), since
 * that class needs no dependencies.
 */
package com.ellaren.core;

import dagger.internal.Factory;

public enum AccountAdderFactory implements Factory {

    INSTANCE;

    @Override
    public Object get() {
        return newInstance();
    }

    public AccountAdder newInstance()  {
        return new AccountAdder();
    }

    public static Factory<AccountAdder> create() {
        return INSTANCE;
    }
}
