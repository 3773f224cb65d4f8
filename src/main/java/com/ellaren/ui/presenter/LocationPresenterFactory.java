package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.CameraLocationContract;

/**
 * Builds a new LocationPresenter per get(), with a CameraLocationContract from the provider.
 */
public final class LocationPresenterFactory implements dagger.internal.Factory<LocationPresenter> {
  private final Provider<CameraLocationContract> useCaseProvider;

  public LocationPresenterFactory(Provider<CameraLocationContract> useCaseProvider) {
    // Checked only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LocationPresenter get() {
    return new LocationPresenter(useCaseProvider.get());
  }

  public static dagger.internal.Factory<LocationPresenter> create(Provider<CameraLocationContract> useCaseProvider) {
    return new LocationPresenterFactory(useCaseProvider);
  }
}
