/*
 * Dagger factory for FavoriteCamerasView that passes each FavoriteCamerasPresenter2 from its
 * provider through ProfileBindingModule.bindProfilePresenter.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.FavoriteCamerasPresenter2;
import com.ellaren.ui.presenter.FavoriteCamerasView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<FavoriteCamerasView> {
  private final ProfileBindingModule module;

  private final Provider<FavoriteCamerasPresenter2> provider;

  public ProfilePresenterFactory(
      ProfileBindingModule module, Provider<FavoriteCamerasPresenter2> provider) {
    // Checked only with assertions enabled; in a normal run a null module or provider surfaces as
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FavoriteCamerasView get() {
    FavoriteCamerasView provided = module.bindProfilePresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<FavoriteCamerasView> create(
      ProfileBindingModule module, Provider<FavoriteCamerasPresenter2> provider) {
    return new ProfilePresenterFactory(module, provider);
  }
}
