package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.CameraByIdContract;

import dagger.internal.Factory;

/**
 * Each get() builds a new presenter from a fresh provider.get() call.
 */
public final class CameraDetailPresenterFactory2  implements Factory<CameraDetailPresenter2> {
  private final Provider<CameraByIdContract> provider;

  public CameraDetailPresenterFactory2(Provider<CameraByIdContract> provider) {
    // Checked only with assertions enabled; otherwise a null provider fails at the first get().
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraDetailPresenter2 get() {
    return createPresenter();
  }

  public CameraDetailPresenter2 createPresenter() {
    return new CameraDetailPresenter2(provider.get());
  }

  public static Factory<CameraDetailPresenter2> create(Provider<CameraByIdContract> provider) {
    return new CameraDetailPresenterFactory2(provider);
  }
}
