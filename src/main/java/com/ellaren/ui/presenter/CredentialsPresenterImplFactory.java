/*
 * Dagger factory for CredentialsPresenterImpl. Each get or create call builds a new presenter
 * around the LoginContract the provider supplies right then. The static create wraps a provider,
 * and the null check is an assert that runs only with assertions enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsPresenterImplFactory implements Factory<CredentialsPresenterImpl> {
  private final Provider<LoginContract> useCaseProvider;

  @Override
  public CredentialsPresenterImpl get() {
    return create();
  }

  public CredentialsPresenterImplFactory(Provider<LoginContract> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public CredentialsPresenterImpl create() {
    return new CredentialsPresenterImpl(useCaseProvider.get());
  }

  public static Factory<CredentialsPresenterImpl> create(Provider<LoginContract> useCaseProvider) {
    return new CredentialsPresenterImplFactory(useCaseProvider);
  }
}
