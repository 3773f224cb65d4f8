package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.CameraContract;
import com.ellaren.threading.MainThread;

/**
 * Creates a new presenter per get(), each with a MainThread and a CameraContract taken from their
 * providers.
 */
public final class CameraDetailPresenterFactory implements dagger.internal.Factory<CameraDetailPresenter> {
  private final Provider<MainThread> executorProvider;
  private final Provider<CameraContract> useCaseProvider;

  public CameraDetailPresenterFactory(Provider<MainThread> executorProvider, Provider<CameraContract> useCaseProvider) {
    // Both null checks run only when assertions are enabled.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CameraDetailPresenter get() {
    return new CameraDetailPresenter(executorProvider.get(), useCaseProvider.get());
  }

  public static dagger.internal.Factory<CameraDetailPresenter> create(Provider<MainThread> executorProvider, Provider<CameraContract> useCaseProvider) {
    return new CameraDetailPresenterFactory(executorProvider, useCaseProvider);
  }
}
