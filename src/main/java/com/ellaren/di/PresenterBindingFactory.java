/*
 * Dagger factory for ScreenContract: get() asks the ScreenPresenter provider for an instance and
 * returns it via PresenterBindingModule.bindPresenter.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ScreenContract;
import com.ellaren.ui.presenter.ScreenPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterBindingFactory implements Factory<ScreenContract> {
  private final PresenterBindingModule module;

  private final Provider<ScreenPresenter> provider;

  public PresenterBindingFactory(PresenterBindingModule module, Provider<ScreenPresenter> provider) {
    // These asserts guard the constructor only when assertions are enabled; otherwise a null
    // module or provider fails at the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenContract get() {
    ScreenContract provided = module.bindPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ScreenContract> create(
      PresenterBindingModule module, Provider<ScreenPresenter> provider) {
    return new PresenterBindingFactory(module, provider);
  }
}
