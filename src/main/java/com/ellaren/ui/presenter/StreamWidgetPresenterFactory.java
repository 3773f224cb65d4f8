package com.ellaren.ui.presenter;

import dagger.internal.Factory;

/**
 * A single enum factory. Every get() still builds a new StreamWidgetPresenter, which needs no
 * dependencies.
 */
public enum StreamWidgetPresenterFactory implements Factory<StreamWidgetPresenter> {
    INSTANCE;

    @Override
    public StreamWidgetPresenter get() {
        return createPresenter();
    }

    public StreamWidgetPresenter createPresenter() {
        return new StreamWidgetPresenter();
    }

    public static Factory<StreamWidgetPresenter> create() {
        return INSTANCE;
    }
}
