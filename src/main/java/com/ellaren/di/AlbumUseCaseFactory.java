/*
 * Dagger factory for CameraMapContract that fetches a CameraMapPresenter from its provider on
 * every get() and returns it through AlbumBindingModule.bindAlbumUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraMapContract;
import com.ellaren.domain.presenter.CameraMapPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumUseCaseFactory implements Factory<CameraMapContract> {
  private final AlbumBindingModule module;

  private final Provider<CameraMapPresenter> provider;

  public AlbumUseCaseFactory(
      AlbumBindingModule module, Provider<CameraMapPresenter> provider) {
    // These asserts are skipped unless assertions are enabled, so a null module or provider
    // otherwise shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraMapContract get() {
    CameraMapContract provided = module.bindAlbumUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraMapContract> create(
      AlbumBindingModule module, Provider<CameraMapPresenter> provider) {
    return new AlbumUseCaseFactory(module, provider);
  }
}
