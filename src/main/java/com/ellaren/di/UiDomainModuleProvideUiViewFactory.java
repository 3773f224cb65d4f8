package com.ellaren.di;

import com.ellaren.ui.presenter.StatesContract2;
import com.ellaren.ui.presenter.StatesPresenter2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies StatesContract2 from a StatesPresenter2 via UiDomainModule.provideUiView.
 */
public final class UiDomainModuleProvideUiViewFactory implements Factory<StatesContract2> {
  private final UiDomainModule module;

  private final Provider<StatesPresenter2> providerProvider;

  public UiDomainModuleProvideUiViewFactory(UiDomainModule module,
      Provider<StatesPresenter2> provider) {
    // Runs only with assertions on. Otherwise a null module or provider fails on get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public StatesContract2 get() {  
    // No instance is cached here, so every call goes back to the provider.
    StatesContract2 result = module.provideUiView(providerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<StatesContract2> create(UiDomainModule module,
      Provider<StatesPresenter2> provider) {
    return new UiDomainModuleProvideUiViewFactory(module, provider);
  }
}
