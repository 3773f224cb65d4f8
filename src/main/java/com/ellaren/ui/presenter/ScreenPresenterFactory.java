/*
 * Dagger factory for ScreenPresenter. get delegates to createPresenter, which takes a
 * SimpleNavigator from the provider and returns a new presenter, so instances are never reused
 * between calls.
 */
package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.core.SimpleNavigator;

import dagger.internal.Factory;

public final class ScreenPresenterFactory  implements Factory<ScreenPresenter> {
  private final Provider<SimpleNavigator> provider;

  public ScreenPresenterFactory(Provider<SimpleNavigator> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenPresenter get() {
    return createPresenter();
  }

  public ScreenPresenter createPresenter() {
    return new ScreenPresenter(provider.get());
  }

  public static Factory<ScreenPresenter> create(Provider<SimpleNavigator> provider) {
    return new ScreenPresenterFactory(provider);
  }
}
