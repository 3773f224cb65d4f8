/*
 * Dagger factory for ServiceRequestContract: each get() fetches a ServiceRequestPresenter from its
 * provider, returns it via FeatureBindingModule.bindFeatureUseCase, and throws a
 * NullPointerException rather than return null.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ServiceRequestContract;
import com.ellaren.domain.presenter.ServiceRequestPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureUseCaseFactory implements Factory<ServiceRequestContract> {
  private final FeatureBindingModule module;

  private final Provider<ServiceRequestPresenter> provider;

  public FeatureUseCaseFactory(
      FeatureBindingModule module, Provider<ServiceRequestPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ServiceRequestContract get() {
    // The module method returns its parameter, so the object given out is the provider's own
    // instance.
    ServiceRequestContract provided = module.bindFeatureUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<ServiceRequestContract> create(
      FeatureBindingModule module, Provider<ServiceRequestPresenter> provider) {
    return new FeatureUseCaseFactory(module, provider);
  }
}
