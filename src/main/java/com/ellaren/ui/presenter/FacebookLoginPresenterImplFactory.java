/*
 * Dagger factory for FacebookLoginPresenterImpl. get delegates to create, which builds a new
 * presenter from the ServiceRequestContract the provider yields on that call. The static create
 * wraps a provider in a new factory, and the constructor's null check is an assert, active only
 * with assertions enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.ServiceRequestContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginPresenterImplFactory implements
    Factory<FacebookLoginPresenterImpl> {
  private final Provider<ServiceRequestContract> useCaseProvider;

  @Override
  public FacebookLoginPresenterImpl get() {
    return create();
  }

  public FacebookLoginPresenterImplFactory(Provider<ServiceRequestContract> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public FacebookLoginPresenterImpl create() {
    return new FacebookLoginPresenterImpl(useCaseProvider.get());
  }

  public static Factory<FacebookLoginPresenterImpl> create(Provider<ServiceRequestContract> 
                                                               useCaseProvider) {
    return new FacebookLoginPresenterImplFactory(useCaseProvider);
  }
}
