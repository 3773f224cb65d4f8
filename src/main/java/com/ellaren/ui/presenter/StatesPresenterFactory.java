/*
 * Supplies StatesPresenter instances to Dagger, building a new presenter with a use case taken
 * from the provider on every get() call.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.StateListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatesPresenterFactory implements Factory<StatesPresenter> {
    private final Provider<StateListContract> useCaseProvider;

    public StatesPresenterFactory(Provider<StateListContract> useCaseProvider) {
        // The check runs only when Java assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException in createPresenter.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public StatesPresenter get() {
        return createPresenter();
    }

    public StatesPresenter createPresenter() {
        return new StatesPresenter(
            useCaseProvider.get());
    }

    public static Factory<StatesPresenter> create(Provider<StateListContract> useCaseProvider) {
        return new StatesPresenterFactory(useCaseProvider);
    }
}
