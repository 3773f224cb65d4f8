/*
 * Supplies CameraLocationContract by taking a CameraLocationPresenter from the provider on every
 * get() and passing it to LocationModule.provideCameraLocationUseCase. Since that method returns
 * its argument, the null check below rejects exactly a null presenter from the provider.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraLocationContract;
import com.ellaren.domain.presenter.CameraLocationPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraLocationContractFactory implements Factory<CameraLocationContract> {
  private final LocationModule module;

  private final Provider<CameraLocationPresenter> provider;

  public CameraLocationContractFactory(LocationModule module, Provider<CameraLocationPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraLocationContract get() {
    // The provider is consulted on every call; whether repeated calls share one presenter depends
    // on that provider, not on this factory.
    CameraLocationContract provided = module.provideCameraLocationUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraLocationContract> create(
      LocationModule module, Provider<CameraLocationPresenter> provider) {
    return new CameraLocationContractFactory(module, provider);
  }
}
