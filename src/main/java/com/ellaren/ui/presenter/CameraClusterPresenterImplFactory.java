/*
 * Dagger factory for CameraClusterPresenterImpl. Every get or create call takes a
 * CameraMapContract from the provider and returns a new presenter. The static create wraps a
 * provider in a new factory. The null check in the constructor is an assert and runs only with
 * assertions enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.CameraMapContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraClusterPresenterImplFactory implements
    Factory<CameraClusterPresenterImpl> {
  private final Provider<CameraMapContract> useCaseProvider;

  @Override
  public CameraClusterPresenterImpl get() {
    return create();
  }

  public CameraClusterPresenterImplFactory(Provider<CameraMapContract> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public CameraClusterPresenterImpl create() {
    return new CameraClusterPresenterImpl(useCaseProvider.get());
  }

  public static Factory<CameraClusterPresenterImpl> create(Provider<CameraMapContract> 
                                                               useCaseProvider) {
    return new CameraClusterPresenterImplFactory(useCaseProvider);
  }
}
