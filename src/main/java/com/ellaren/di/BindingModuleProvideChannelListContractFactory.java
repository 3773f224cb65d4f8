/*
 * Dagger factory for ChannelListContract: get() fetches a ChannelListPresenter from the provider
 * and passes it through BindingModule.provideChannelListUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ChannelListContract;
import com.ellaren.domain.presenter.ChannelListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideChannelListContractFactory implements Factory<ChannelListContract> {
  private final BindingModule module;

  private final Provider<ChannelListPresenter> providerProvider;

  public BindingModuleProvideChannelListContractFactory(BindingModule module, Provider<ChannelListPresenter> provider) {
    // Checked only with assertions on; with them off, nulls slip through to get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public ChannelListContract get() {  
    // Nothing is cached, so each get() repeats both the provider lookup and the module call.
    ChannelListContract result = module.provideChannelListUseCase(providerProvider.get());
    // A null result becomes a NullPointerException instead of being returned.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ChannelListContract> create(BindingModule module, Provider<ChannelListPresenter> provider) {
    return new BindingModuleProvideChannelListContractFactory(module, provider);
  }
}
