/*
 * Dagger factory for FollowersContract: get() obtains a FollowersPresenter from the provider and
 * returns what BindingModule.provideFollowersUseCase makes of it.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.FollowersContract;
import com.ellaren.domain.presenter.FollowersPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideFollowersContractFactory implements Factory<FollowersContract> {
  private final BindingModule module;

  private final Provider<FollowersPresenter> providerProvider;

  public BindingModuleProvideFollowersContractFactory(BindingModule module, Provider<FollowersPresenter> provider) {
    // These asserts only take effect when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public FollowersContract get() {  
    // The provider is called on every get(), and this class never stores the result.
    FollowersContract result = module.provideFollowersUseCase(providerProvider.get());
    // A null result becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FollowersContract> create(BindingModule module, Provider<FollowersPresenter> provider) {
    return new BindingModuleProvideFollowersContractFactory(module, provider);
  }
}
