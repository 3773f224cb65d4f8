/*
 * The constructor stores the module and the presenter provider, and get() uses them in that order.
 * Since UiDomainModule.provideUiView returns its argument unchanged, the CitiesContract handed out
 * is the very CitiesPresenter from the provider.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CitiesContract;
import com.ellaren.ui.presenter.CitiesPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies CitiesContract from a CitiesPresenter via UiDomainModule.provideUiView.
 */
public final class UiDomainModuleProvideUiViewFactory implements Factory<CitiesContract> {
  private final UiDomainModule module;

  private final Provider<CitiesPresenter> providerProvider;

  public UiDomainModuleProvideUiViewFactory(UiDomainModule module,
      Provider<CitiesPresenter> provider) {
    // These asserts are active only with assertions enabled; otherwise a null shows up later in
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public CitiesContract get() {  
    // The provider is called on every get(), and nothing is stored between calls.
    CitiesContract result = module.provideUiView(providerProvider.get());
    // A null result becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CitiesContract> create(UiDomainModule module,
      Provider<CitiesPresenter> provider) {
    return new UiDomainModuleProvideUiViewFactory(module, provider);
  }
}
