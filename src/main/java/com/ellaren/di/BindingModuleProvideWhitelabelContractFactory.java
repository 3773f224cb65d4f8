/*
 * Dagger factory for WhitelabelContract: get() gets a WhitelabelPresenter from the provider and
 * passes it through BindingModule.provideWhitelabelUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.WhitelabelContract;
import com.ellaren.domain.presenter.WhitelabelPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideWhitelabelContractFactory implements Factory<WhitelabelContract> {
  private final BindingModule module;

  private final Provider<WhitelabelPresenter> providerProvider;

  public BindingModuleProvideWhitelabelContractFactory(BindingModule module,
      Provider<WhitelabelPresenter> provider) {
    // These asserts only guard the constructor when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public WhitelabelContract get() {  
    // Both the provider and the module are called afresh on each get(), with no stored result.
    WhitelabelContract result = module.provideWhitelabelUseCase(providerProvider.get());
    // A null result is rejected here with a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<WhitelabelContract> create(BindingModule module,
      Provider<WhitelabelPresenter> provider) {
    return new BindingModuleProvideWhitelabelContractFactory(module, provider);
  }
}
