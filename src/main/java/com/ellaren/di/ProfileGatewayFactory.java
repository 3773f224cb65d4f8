/*
 * Dagger factory for FavoriteCamerasContract: each get() takes a domain.cameras
 * FavoriteCamerasPresenter from its provider and returns it through
 * ProfileBindingModule.bindProfileGateway.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.FavoriteCamerasContract;
import com.ellaren.domain.cameras.FavoriteCamerasPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileGatewayFactory implements Factory<FavoriteCamerasContract> {
  private final ProfileBindingModule module;

  private final Provider<FavoriteCamerasPresenter> provider;

  public ProfileGatewayFactory(
      ProfileBindingModule module, Provider<FavoriteCamerasPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FavoriteCamerasContract get() {
    // The factory keeps no instance, so repeated get() calls return whatever the provider gives
    // each time; null is turned into a NullPointerException below.
    FavoriteCamerasContract provided = module.bindProfileGateway(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FavoriteCamerasContract> create(
      ProfileBindingModule module, Provider<FavoriteCamerasPresenter> provider) {
    return new ProfileGatewayFactory(module, provider);
  }
}
