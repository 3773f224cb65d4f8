package com.ellaren.di;

import com.ellaren.domain.presenter.StreamContract;
import com.ellaren.domain.presenter.StreamPresenter2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies StreamContract from a StreamPresenter2 via BindingModule.provideStreamSourceUseCase.
 */
public final class BindingModuleProvideStreamContractFactory implements Factory<StreamContract> {
  private final BindingModule module;

  private final Provider<StreamPresenter2> providerProvider;

  public BindingModuleProvideStreamContractFactory(BindingModule module, Provider<StreamPresenter2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public StreamContract get() {  
    // The provider is called on every get(). This class keeps no instance of its own.
    StreamContract result = module.provideStreamSourceUseCase(providerProvider.get());
    // Null is rejected here so it never reaches the consumer.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<StreamContract> create(BindingModule module, Provider<StreamPresenter2> provider) {
    return new BindingModuleProvideStreamContractFactory(module, provider);
  }
}
