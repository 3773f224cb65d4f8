/*
 * Dagger factory for CitiesPresenter. Each get call delegates to createPresenter, which asks the
 * provider for a StatesContract and wraps it in a new presenter, so no instance is shared between
 * calls.
 */
package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.states.StatesContract;

import dagger.internal.Factory;

public final class CitiesPresenterFactory  implements Factory<CitiesPresenter> {
  private final Provider<StatesContract> provider;

  public CitiesPresenterFactory(Provider<StatesContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CitiesPresenter get() {
    return createPresenter();
  }

  public CitiesPresenter createPresenter() {
    return new CitiesPresenter(provider.get());
  }

  public static Factory<CitiesPresenter> create(Provider<StatesContract> provider) {
    return new CitiesPresenterFactory(provider);
  }
}
