package com.ellaren.di;

import com.ellaren.ui.presenter.CameraDetailContract2;
import com.ellaren.ui.presenter.CameraDetailPresenter2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Does not cache: every get() calls provider.get() and module.bindScreenPresenter again.
 */
public final class ScreenPresenterFactory implements Factory<CameraDetailContract2> {
  private final ScreenBindingModule module;

  private final Provider<CameraDetailPresenter2> provider;

  public ScreenPresenterFactory(
      ScreenBindingModule module, Provider<CameraDetailPresenter2> provider) {
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraDetailContract2 get() {
    CameraDetailContract2 provided = module.bindScreenPresenter(provider.get());
    // The @Provides method is not @Nullable, so null is refused here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraDetailContract2> create(
      ScreenBindingModule module, Provider<CameraDetailPresenter2> provider) {
    return new ScreenPresenterFactory(module, provider);
  }
}
