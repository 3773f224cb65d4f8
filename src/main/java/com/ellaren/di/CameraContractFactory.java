/*
 * Supplies CameraContract by pulling a CameraJsonPresenter from its provider on each get() and
 * passing it through CameraDetailModule.provideCameraUseCase, which returns it unchanged as the
 * contract. Because of that, a NullPointerException here means the provider itself returned null.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraContract;
import com.ellaren.domain.presenter.CameraJsonPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraContractFactory implements Factory<CameraContract> {
  private final CameraDetailModule module;

  private final Provider<CameraJsonPresenter> provider;

  public CameraContractFactory(CameraDetailModule module, Provider<CameraJsonPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraContract get() {
    // provider.get() runs before the module call, so an exception while building the presenter
    // propagates out of get() before the null check is reached.
    CameraContract provided = module.provideCameraUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraContract> create(
      CameraDetailModule module, Provider<CameraJsonPresenter> provider) {
    return new CameraContractFactory(module, provider);
  }
}
