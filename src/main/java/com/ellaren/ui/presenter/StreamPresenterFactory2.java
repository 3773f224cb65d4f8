package com.ellaren.ui.presenter;

import dagger.internal.Factory;

/**
 * A single enum factory. Every get() still builds a new StreamPresenter2, which needs no
 * dependencies.
 */
public enum StreamPresenterFactory2 implements Factory<StreamPresenter2> {
    INSTANCE;

    @Override
    public StreamPresenter2 get() {
        return createPresenter();
    }

    public StreamPresenter2 createPresenter() {
        return new StreamPresenter2();
    }

    public static Factory<StreamPresenter2> create() {
        return INSTANCE;
    }
}
