/*
 * The constructor stores the module and the presenter provider, and each get() uses them in that
 * order. Because this class keeps no field for the result, every call goes through the provider
 * and the module again.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.StreamContract;
import com.ellaren.domain.presenter.StreamSourcePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies StreamContract from a StreamSourcePresenter via BindingModule.provideStreamSourceUseCase.
 */
public final class BindingModuleProvideStreamContractFactory implements Factory<StreamContract> {
  private final BindingModule module;

  private final Provider<StreamSourcePresenter> providerProvider;

  public BindingModuleProvideStreamContractFactory(BindingModule module, Provider<StreamSourcePresenter> provider) {
    // These asserts are active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public StreamContract get() {  
    StreamContract result = module.provideStreamSourceUseCase(providerProvider.get());
    // The module method must not return null; if it does, a NullPointerException is thrown
    // instead.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<StreamContract> create(BindingModule module, Provider<StreamSourcePresenter> provider) {
    return new BindingModuleProvideStreamContractFactory(module, provider);
  }
}
