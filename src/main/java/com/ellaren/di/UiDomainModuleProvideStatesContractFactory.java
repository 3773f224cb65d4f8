/*
 * Dagger factory for StatesContract: get() obtains a StatesPresenter from the provider and passes
 * it to UiDomainModule.provideStatesContract.
 */
package com.ellaren.di;

import com.ellaren.domain.states.StatesContract;
import com.ellaren.domain.states.StatesPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UiDomainModuleProvideStatesContractFactory implements Factory<StatesContract> {
  private final UiDomainModule module;

  private final Provider<StatesPresenter> providerProvider;

  public UiDomainModuleProvideStatesContractFactory(UiDomainModule module,
      Provider<StatesPresenter> provider) {
    // These asserts guard against nulls only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public StatesContract get() {  
    // The module returns the presenter as is, so scope and identity come entirely from the
    // presenter's provider.
    StatesContract result = module.provideStatesContract(providerProvider.get());
    // A null result becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<StatesContract> create(UiDomainModule module,
      Provider<StatesPresenter> provider) {
    return new UiDomainModuleProvideStatesContractFactory(module, provider);
  }
}
