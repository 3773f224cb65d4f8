/*
 * Dagger factory for UserContract: get() fetches a UserPresenter from the provider and passes it
 * to DomainModule.provideUserContract.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.UserContract;
import com.ellaren.ui.presenter.UserPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainModuleProvideUserContractFactory implements Factory<UserContract> {
  private final DomainModule module;

  private final Provider<UserPresenter> providerProvider;

  public DomainModuleProvideUserContractFactory(DomainModule module, Provider<UserPresenter> provider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public UserContract get() {  
    // The module hands the presenter back unchanged, so the result is exactly what the provider
    // supplied on this call.
    UserContract result = module.provideUserContract(providerProvider.get());
    // A null result becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UserContract> create(DomainModule module, Provider<UserPresenter> provider) {
    return new DomainModuleProvideUserContractFactory(module, provider);
  }
}
