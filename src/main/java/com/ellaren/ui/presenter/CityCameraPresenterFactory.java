/*
 * Dagger factory for CityCameraPresenter. get and createPresenter both return a new presenter
 * built around a fresh provider.get() result, and the static create method builds the factory
 * itself.
 */
package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.CamerasByCityContract;

import dagger.internal.Factory;

public final class CityCameraPresenterFactory  implements Factory<CityCameraPresenter> {
  private final Provider<CamerasByCityContract> provider;

  public CityCameraPresenterFactory(Provider<CamerasByCityContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CityCameraPresenter get() {
    return createPresenter();
  }

  public CityCameraPresenter createPresenter() {
    return new CityCameraPresenter(provider.get());
  }

  public static Factory<CityCameraPresenter> create(Provider<CamerasByCityContract> provider) {
    return new CityCameraPresenterFactory(provider);
  }
}
