/*
 * Produces CamerasContract from a CityCameraPresenter: each get() asks the provider for the
 * presenter, passes it to DHModule.provideCamerasView and returns the result after a null check.
 * The contract and presenter names differ, so this factory is where that pairing is applied.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CamerasContract;
import com.ellaren.ui.presenter.CityCameraPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CamerasContractFactory implements Factory<CamerasContract> {
  private final DHModule module;

  private final Provider<CityCameraPresenter> provider;

  public CamerasContractFactory(DHModule module, Provider<CityCameraPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CamerasContract get() {
    // The DHModule method decides what is returned; this factory only guards against a null
    // answer.
    CamerasContract provided = module.provideCamerasView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CamerasContract> create(
      DHModule module, Provider<CityCameraPresenter> provider) {
    return new CamerasContractFactory(module, provider);
  }
}
