/*
 * Builds a FavoriteCamerasPresenterImpl for the injection graph from a CamerasContract fetched
 * from its provider on every get. The provider null check is an assert, so it only runs when
 * assertions are enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.cameras.CamerasContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<FavoriteCamerasPresenterImpl> {
  private final Provider<CamerasContract> camerasContractProvider;

  public ProfilePresenterFactory(Provider<CamerasContract> camerasContractProvider) {
    assert camerasContractProvider != null;
    this.camerasContractProvider = camerasContractProvider;
  }

  @Override
  public FavoriteCamerasPresenterImpl get() {
    return new FavoriteCamerasPresenterImpl(camerasContractProvider.get());
  }

  public static Factory<FavoriteCamerasPresenterImpl> create(Provider<CamerasContract> camerasContractProvider) {
    return new ProfilePresenterFactory(camerasContractProvider);
  }
}
