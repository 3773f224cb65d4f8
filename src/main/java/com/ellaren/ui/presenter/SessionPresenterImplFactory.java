/*
 * Dagger factory for SessionPresenterImpl. Each get or create call builds a new presenter with the
 * FavoriteContract the provider yields then. The static create wraps a provider, and the null
 * check is an assert, active only with assertions enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.FavoriteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPresenterImplFactory implements Factory<SessionPresenterImpl> {
  private final Provider<FavoriteContract> useCaseProvider;

  @Override
  public SessionPresenterImpl get() {
    return create();
  }

  public SessionPresenterImplFactory(Provider<FavoriteContract> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public SessionPresenterImpl create() {
    return new SessionPresenterImpl(useCaseProvider.get());
  }

  public static Factory<SessionPresenterImpl> create(Provider<FavoriteContract> useCaseProvider) {
    return new SessionPresenterImplFactory(useCaseProvider);
  }
}
