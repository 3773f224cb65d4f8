/*
 * Dagger factory for DeepLinkCameraContract: each get() takes a DeepLinkCameraPresenter from its
 * provider, returns it through ScreenBindingModule.bindScreenPresenter and throws a
 * NullPointerException if the result is null.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.DeepLinkCameraContract;
import com.ellaren.ui.presenter.DeepLinkCameraPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<DeepLinkCameraContract> {
  private final ScreenBindingModule module;

  private final Provider<DeepLinkCameraPresenter> provider;

  public ScreenPresenterFactory(
      ScreenBindingModule module, Provider<DeepLinkCameraPresenter> provider) {
    // Only active with assertions enabled; create() builds through this constructor, so it has the
    // same checks.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DeepLinkCameraContract get() {
    DeepLinkCameraContract provided = module.bindScreenPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DeepLinkCameraContract> create(
      ScreenBindingModule module, Provider<DeepLinkCameraPresenter> provider) {
    return new ScreenPresenterFactory(module, provider);
  }
}
