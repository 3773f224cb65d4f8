/*
 * Dagger factory for AccountStatusPresenterImpl. get delegates to create, which builds a new
 * presenter around whatever LogoutContract the provider yields on that call. The static create
 * wraps a provider in a new factory, and the constructor's null check is an assert, active only
 * with assertions enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.LogoutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStatusPresenterImplFactory implements
    Factory<AccountStatusPresenterImpl> {
  private final Provider<LogoutContract> useCaseProvider;

  @Override
  public AccountStatusPresenterImpl get() {
    return create();
  }

  public AccountStatusPresenterImplFactory(Provider<LogoutContract> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public AccountStatusPresenterImpl create() {
    return new AccountStatusPresenterImpl(useCaseProvider.get());
  }

  public static Factory<AccountStatusPresenterImpl> create(Provider<LogoutContract> 
                                                               useCaseProvider) {
    return new AccountStatusPresenterImplFactory(useCaseProvider);
  }
}
