/*
 * Dagger factory for CamerasListContract: get() asks the held provider for a CamerasListPresenter
 * and hands it to BindingModule.provideCamerasListUseCase, checking the result for null.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CamerasListContract;
import com.ellaren.domain.presenter.CamerasListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideCamerasListContractFactory implements Factory<CamerasListContract> {
  private final BindingModule module;

  private final Provider<CamerasListPresenter> providerProvider;

  public BindingModuleProvideCamerasListContractFactory(BindingModule module, Provider<CamerasListPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public CamerasListContract get() {  
    // The presenter is fetched again on every call, so whether callers share one instance depends
    // on that provider's scope, not on this class.
    CamerasListContract result = module.provideCamerasListUseCase(providerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<CamerasListContract> create(BindingModule module, Provider<CamerasListPresenter> provider) {
    return new BindingModuleProvideCamerasListContractFactory(module, provider);
  }
}
