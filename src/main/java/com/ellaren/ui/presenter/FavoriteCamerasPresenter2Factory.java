/*
 * Dagger factory that builds a FavoriteCamerasPresenter2 around the FavoriteCamerasContract taken
 * from the provider, so every get or create call yields a new presenter. The static create wraps
 * the provider in a new factory. The constructor's null check is an assert and runs only with
 * assertions enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.cameras.FavoriteCamerasContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCamerasPresenter2Factory implements Factory<FavoriteCamerasPresenter2> {
  private final Provider<FavoriteCamerasContract> repositoryProvider;

  @Override
  public FavoriteCamerasPresenter2 get() {
    return create();
  }

  public FavoriteCamerasPresenter2Factory(Provider<FavoriteCamerasContract> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public FavoriteCamerasPresenter2 create() {
    return new FavoriteCamerasPresenter2(repositoryProvider.get());
  }

  public static Factory<FavoriteCamerasPresenter2> create(Provider<FavoriteCamerasContract>
                                                              repositoryProvider) {
    return new FavoriteCamerasPresenter2Factory(repositoryProvider);
  }
}
