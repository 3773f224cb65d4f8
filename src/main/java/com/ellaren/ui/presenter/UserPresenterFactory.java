/*
 * Dagger factory for UserPresenter. get delegates to createPresenter, which pairs a new presenter
 * with the provider's current ConfigContract, so every call returns a distinct instance.
 */
package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.ConfigContract;

import dagger.internal.Factory;

public final class UserPresenterFactory  implements Factory<UserPresenter> {
  private final Provider<ConfigContract> provider;

  public UserPresenterFactory(Provider<ConfigContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserPresenter get() {
    return createPresenter();
  }

  public UserPresenter createPresenter() {
    return new UserPresenter(provider.get());
  }

  public static Factory<UserPresenter> create(Provider<ConfigContract> provider) {
    return new UserPresenterFactory(provider);
  }
}
