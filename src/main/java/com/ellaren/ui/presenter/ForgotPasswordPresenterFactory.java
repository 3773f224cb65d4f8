/*
 * Supplies ForgotPasswordPresenter instances to Dagger, building a new presenter with a use case
 * taken from the provider on every get() call.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.TokenVerifyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
    private final Provider<TokenVerifyContract> useCaseProvider;

    public ForgotPasswordPresenterFactory(Provider<TokenVerifyContract> useCaseProvider) {
        // The check runs only when Java assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException in createPresenter.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ForgotPasswordPresenter get() {
        return createPresenter();
    }

    public ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter(
            useCaseProvider.get());
    }

    public static Factory<ForgotPasswordPresenter> create(Provider<TokenVerifyContract> useCaseProvider) {
        return new ForgotPasswordPresenterFactory(useCaseProvider);
    }
}
