/*
 * Builds a PopularCamerasPresenter for the injection graph, passing the domain
 * PopularCamerasContract use case fetched from its provider on every get. The constructor's null
 * check is an assert, so it only runs when assertions are enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.cameras.PopularCamerasContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularCamerasPresenterFactory implements Factory<PopularCamerasPresenter> {
  private final Provider<PopularCamerasContract> popularUseCaseProvider;

  public PopularCamerasPresenterFactory(
      Provider<PopularCamerasContract> popularUseCaseProvider) {
    assert popularUseCaseProvider != null;
    this.popularUseCaseProvider = popularUseCaseProvider;
  }

  @Override
  public PopularCamerasPresenter get() {
    return new PopularCamerasPresenter(popularUseCaseProvider.get());
  }

  public static Factory<PopularCamerasPresenter> create(
      Provider<PopularCamerasContract> popularUseCaseProvider) {
    return new PopularCamerasPresenterFactory(popularUseCaseProvider);
  }
}
