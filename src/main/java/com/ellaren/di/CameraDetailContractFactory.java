/*
 * Builds a CameraDetailContract on demand: the provider yields a CameraDetailPresenter,
 * CameraDetailModule.provideCameraDetailView returns it typed as the contract, and a null outcome
 * raises a NullPointerException. It shares the CameraDetailModule class with
 * CameraContractFactory, but each factory keeps its own module reference.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CameraDetailContract;
import com.ellaren.ui.presenter.CameraDetailPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraDetailContractFactory implements Factory<CameraDetailContract> {
  private final CameraDetailModule module;

  private final Provider<CameraDetailPresenter> provider;

  public CameraDetailContractFactory(CameraDetailModule module, Provider<CameraDetailPresenter> provider) {
    // Asserts are skipped unless assertions are enabled, so they do not guarantee non-null fields
    // in a normal run.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraDetailContract get() {
    CameraDetailContract provided = module.provideCameraDetailView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraDetailContract> create(
      CameraDetailModule module, Provider<CameraDetailPresenter> provider) {
    return new CameraDetailContractFactory(module, provider);
  }
}
