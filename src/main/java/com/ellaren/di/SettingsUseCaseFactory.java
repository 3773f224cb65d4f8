/*
 * Dagger factory for FavoriteContract that fetches a FavoritePresenter from its provider on each
 * get() and returns it through SettingsBindingModule.bindSettingsUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.FavoriteContract;
import com.ellaren.domain.presenter.FavoritePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsUseCaseFactory implements Factory<FavoriteContract> {
  private final SettingsBindingModule module;

  private final Provider<FavoritePresenter> provider;

  public SettingsUseCaseFactory(
      SettingsBindingModule module, Provider<FavoritePresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FavoriteContract get() {
    // The module method returns its parameter, so a null here means the provider returned null,
    // which is reported as a NullPointerException.
    FavoriteContract provided = module.bindSettingsUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FavoriteContract> create(
      SettingsBindingModule module, Provider<FavoritePresenter> provider) {
    return new SettingsUseCaseFactory(module, provider);
  }
}
