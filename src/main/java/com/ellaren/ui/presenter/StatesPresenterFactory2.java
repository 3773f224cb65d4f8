package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.states.StatesContract;

import dagger.internal.Factory;

/**
 * Each get() builds a new presenter from a fresh provider.get() call.
 */
public final class StatesPresenterFactory2  implements Factory<StatesPresenter2> {
  private final Provider<StatesContract> provider;

  public StatesPresenterFactory2(Provider<StatesContract> provider) {
    // Checked only with assertions enabled; otherwise a null provider fails at the first get().
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StatesPresenter2 get() {
    return createPresenter();
  }

  public StatesPresenter2 createPresenter() {
    return new StatesPresenter2(provider.get());
  }

  public static Factory<StatesPresenter2> create(Provider<StatesContract> provider) {
    return new StatesPresenterFactory2(provider);
  }
}
