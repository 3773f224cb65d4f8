/*
 * Supplies CameraListPresenter instances to Dagger, building a new presenter with a repository
 * taken from the provider on every get() call.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.CameraListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraListPresenterFactory implements Factory<CameraListPresenter> {
    private final Provider<CameraListContract> repositoryProvider;

    public CameraListPresenterFactory(Provider<CameraListContract> repositoryProvider) {
        // The check runs only when Java assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException in createPresenter.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CameraListPresenter get() {
        return createPresenter();
    }

    public CameraListPresenter createPresenter() {
        return new CameraListPresenter(
            repositoryProvider.get());
    }

    public static Factory<CameraListPresenter> create(Provider<CameraListContract> repositoryProvider) {
        return new CameraListPresenterFactory(repositoryProvider);
    }
}
