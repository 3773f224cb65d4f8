/*
 * Supplies SharePresenter instances to Dagger, building a new presenter with a use case taken from
 * the provider on every get() call.
 */
package com.ellaren.ui.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory<SharePresenter> {
    private final Provider<com.ellaren.domain.presenter.ShareContract> useCaseProvider;

    public SharePresenterFactory(Provider<com.ellaren.domain.presenter.ShareContract> useCaseProvider) {
        // The check runs only when Java assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException in createPresenter.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public SharePresenter get() {
        return createPresenter();
    }

    public SharePresenter createPresenter() {
        return new SharePresenter(
            useCaseProvider.get());
    }

    public static Factory<SharePresenter> create(Provider<com.ellaren.domain.presenter.ShareContract> useCaseProvider) {
        return new SharePresenterFactory(useCaseProvider);
    }
}
