/*
 * Supplies RegisterPresenter instances to Dagger, building a new presenter with a use case taken
 * from the provider on every get() call.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.NavigationView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    private final Provider<NavigationView> useCaseProvider;

    public RegisterPresenterFactory(Provider<NavigationView> useCaseProvider) {
        // The check runs only when Java assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException in createPresenter.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public RegisterPresenter get() {
        return createPresenter();
    }

    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(
            useCaseProvider.get());
    }

    public static Factory<RegisterPresenter> create(Provider<NavigationView> useCaseProvider) {
        return new RegisterPresenterFactory(useCaseProvider);
    }
}
