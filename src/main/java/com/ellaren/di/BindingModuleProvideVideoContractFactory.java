/*
 * Dagger factory for VideoContract: get() takes a DeleteVideoPresenter from the provider and
 * returns the result of BindingModule.provideVideoUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.DeleteVideoPresenter;
import com.ellaren.domain.presenter.VideoContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideVideoContractFactory implements Factory<VideoContract> {
  private final BindingModule module;

  private final Provider<DeleteVideoPresenter> providerProvider;

  public BindingModuleProvideVideoContractFactory(BindingModule module,
      Provider<DeleteVideoPresenter> provider) {
    // These asserts run only with assertions enabled; otherwise nulls surface later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public VideoContract get() {  
    // Provider and module are consulted again on every call; nothing is cached.
    VideoContract result = module.provideVideoUseCase(providerProvider.get());
    // A null result becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VideoContract> create(BindingModule module,
      Provider<DeleteVideoPresenter> provider) {
    return new BindingModuleProvideVideoContractFactory(module, provider);
  }
}
