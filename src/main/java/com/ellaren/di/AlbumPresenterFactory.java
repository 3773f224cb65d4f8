/*
 * Dagger factory for CameraClusterPresenter: each get() asks the CameraClusterPresenterImpl
 * provider for an instance and passes it through AlbumBindingModule.bindAlbumPresenter. Obtain it
 * through create() and call get() whenever the binding is needed.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CameraClusterPresenter;
import com.ellaren.ui.presenter.CameraClusterPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPresenterFactory implements Factory<CameraClusterPresenter> {
  private final AlbumBindingModule module;

  private final Provider<CameraClusterPresenterImpl> provider;

  public AlbumPresenterFactory(
      AlbumBindingModule module, Provider<CameraClusterPresenterImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraClusterPresenter get() {
    // Since bindAlbumPresenter returns its argument, a null here can only come from the provider,
    // and it is reported as a NullPointerException instead of being returned.
    CameraClusterPresenter provided = module.bindAlbumPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraClusterPresenter> create(
      AlbumBindingModule module, Provider<CameraClusterPresenterImpl> provider) {
    return new AlbumPresenterFactory(module, provider);
  }
}
