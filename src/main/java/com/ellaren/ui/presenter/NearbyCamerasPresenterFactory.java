/*
 * Builds a NearbyCamerasPresenter for the injection graph, giving it the domain
 * NearbyCamerasContract use case taken from its provider on every get. The import refers to the
 * domain contract, not the UI one. The null check on the provider is an assert and only runs when
 * assertions are enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.cameras.NearbyCamerasContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyCamerasPresenterFactory implements Factory<NearbyCamerasPresenter> {
  private final Provider<NearbyCamerasContract> nearbyUseCaseProvider;

  public NearbyCamerasPresenterFactory(
      Provider<NearbyCamerasContract> nearbyUseCaseProvider) {
    assert nearbyUseCaseProvider != null;
    this.nearbyUseCaseProvider = nearbyUseCaseProvider;
  }

  @Override
  public NearbyCamerasPresenter get() {
    return new NearbyCamerasPresenter(nearbyUseCaseProvider.get());
  }

  public static Factory<NearbyCamerasPresenter> create(
      Provider<NearbyCamerasContract> nearbyUseCaseProvider) {
    return new NearbyCamerasPresenterFactory(nearbyUseCaseProvider);
  }
}
