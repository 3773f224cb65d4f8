/*
 * Dagger factory for DeepLinkCameraPresenter. Every get call goes through createPresenter, so each
 * call yields a new presenter built around whatever CameraByIdContract the provider returns at
 * that moment.
 */
package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.CameraByIdContract;

import dagger.internal.Factory;

public final class DeepLinkCameraPresenterFactory  implements Factory<DeepLinkCameraPresenter> {
  private final Provider<CameraByIdContract> provider;

  public DeepLinkCameraPresenterFactory(Provider<CameraByIdContract> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DeepLinkCameraPresenter get() {
    return createPresenter();
  }

  public DeepLinkCameraPresenter createPresenter() {
    return new DeepLinkCameraPresenter(provider.get());
  }

  public static Factory<DeepLinkCameraPresenter> create(Provider<CameraByIdContract> provider) {
    return new DeepLinkCameraPresenterFactory(provider);
  }
}
