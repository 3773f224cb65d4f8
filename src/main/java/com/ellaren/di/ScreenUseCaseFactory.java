/*
 * Dagger factory for CameraByIdContract that passes each CameraByIdPresenter from its provider
 * through ScreenBindingModule.bindScreenUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraByIdContract;
import com.ellaren.domain.presenter.CameraByIdPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenUseCaseFactory implements Factory<CameraByIdContract> {
  private final ScreenBindingModule module;

  private final Provider<CameraByIdPresenter> provider;

  public ScreenUseCaseFactory(
      ScreenBindingModule module, Provider<CameraByIdPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraByIdContract get() {
    // No instance is kept between calls; whether repeated get() calls share one presenter is
    // decided by the provider, and a null from it is rejected below.
    CameraByIdContract provided = module.bindScreenUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraByIdContract> create(
      ScreenBindingModule module, Provider<CameraByIdPresenter> provider) {
    return new ScreenUseCaseFactory(module, provider);
  }
}
