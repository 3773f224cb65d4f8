/*
 * Dagger factory for EmptyContract, built from a CameraFollowPresenter: get() takes the presenter
 * from the provider and passes it to BindingModule.provideEmptyUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraFollowPresenter;
import com.ellaren.domain.presenter.EmptyContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideEmptyContractFactory implements Factory<EmptyContract> {
  private final BindingModule module;

  private final Provider<CameraFollowPresenter> providerProvider;

  public BindingModuleProvideEmptyContractFactory(BindingModule module,
      Provider<CameraFollowPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public EmptyContract get() {  
    // The argument is a CameraFollowPresenter, so this binding depends on how that presenter is
    // provided.
    EmptyContract result = module.provideEmptyUseCase(providerProvider.get());
    // A null result triggers a NullPointerException here rather than reaching the injection site.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<EmptyContract> create(BindingModule module,
      Provider<CameraFollowPresenter> provider) {
    return new BindingModuleProvideEmptyContractFactory(module, provider);
  }
}
