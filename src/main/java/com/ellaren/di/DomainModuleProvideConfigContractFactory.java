/*
 * Dagger factory for ConfigContract: get() takes a ConfigPresenter from the provider and passes it
 * to DomainModule.provideConfigContract.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ConfigContract;
import com.ellaren.domain.presenter.ConfigPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainModuleProvideConfigContractFactory implements Factory<ConfigContract> {
  private final DomainModule module;

  private final Provider<ConfigPresenter> providerProvider;

  public DomainModuleProvideConfigContractFactory(DomainModule module, Provider<ConfigPresenter> provider) {
    // These asserts are active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public ConfigContract get() {  
    // In the module shown, provideConfigContract returns the presenter itself, so this yields the
    // same object the provider gave.
    ConfigContract result = module.provideConfigContract(providerProvider.get());
    // A null result becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ConfigContract> create(DomainModule module, Provider<ConfigPresenter> provider) {
    return new DomainModuleProvideConfigContractFactory(module, provider);
  }
}
