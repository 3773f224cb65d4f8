/*
 * Dagger factory for MainView: get() takes a BaseActivityPresenter from the provider, passes it to
 * BindingModule.provideMainView, and rejects a null result.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.BaseActivityPresenter;
import com.ellaren.ui.presenter.MainView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideMainViewFactory implements Factory<MainView> {
  private final BindingModule module;

  private final Provider<BaseActivityPresenter> providerProvider;

  public BindingModuleProvideMainViewFactory(BindingModule module, Provider<BaseActivityPresenter> provider) {
    // Without assertions enabled, a null argument is not caught here and shows up only in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public MainView get() {  
    // The provider lookup and module call both run again on every get(); nothing is kept.
    MainView result = module.provideMainView(providerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MainView> create(BindingModule module, Provider<BaseActivityPresenter> provider) {
    return new BindingModuleProvideMainViewFactory(module, provider);
  }
}
