/*
 * Supplies CamerasByCityContract by fetching a CamerasByCityPresenter from the provider and
 * handing it to the stored DHModule's provideCamerasByCityUseCase on each get(). A null return
 * becomes a NullPointerException instead of reaching the injection site.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CamerasByCityContract;
import com.ellaren.domain.presenter.CamerasByCityPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CamerasByCityContractFactory implements Factory<CamerasByCityContract> {
  private final DHModule module;

  private final Provider<CamerasByCityPresenter> provider;

  public CamerasByCityContractFactory(DHModule module, Provider<CamerasByCityPresenter> provider) {
    // Only checked when assertions are enabled; a null DHModule would otherwise surface as a
    // NullPointerException from get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CamerasByCityContract get() {
    CamerasByCityContract provided = module.provideCamerasByCityUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CamerasByCityContract> create(
      DHModule module, Provider<CamerasByCityPresenter> provider) {
    return new CamerasByCityContractFactory(module, provider);
  }
}
