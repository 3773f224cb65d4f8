/*
 * Dagger factory for TokenVerifyContract that passes each TokenVerifyPresenter from its provider
 * through SingletonBindingModule.bindSingletonRepository.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.TokenVerifyContract;
import com.ellaren.domain.presenter.TokenVerifyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonRepositoryFactory implements Factory<TokenVerifyContract> {
  private final SingletonBindingModule module;

  private final Provider<TokenVerifyPresenter> provider;

  public SingletonRepositoryFactory(
      SingletonBindingModule module, Provider<TokenVerifyPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TokenVerifyContract get() {
    // No caching happens here even though the binding is @Singleton; every direct get() calls the
    // provider and the module method again.
    TokenVerifyContract provided = module.bindSingletonRepository(provider.get());
    // A null from the provider is rejected with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TokenVerifyContract> create(
      SingletonBindingModule module, Provider<TokenVerifyPresenter> provider) {
    return new SingletonRepositoryFactory(module, provider);
  }
}
