/*
 * Dagger factory for ActionView: each get() pulls an ActionPresenter from the stored provider and
 * passes it to BindingModule.provideActionUseCase, returning that result.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ActionPresenter;
import com.ellaren.domain.presenter.ActionView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideActionViewFactory implements Factory<ActionView> {
  private final BindingModule module;

  private final Provider<ActionPresenter> providerProvider;

  public BindingModuleProvideActionViewFactory(BindingModule module, Provider<ActionPresenter> provider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public ActionView get() {  
    ActionView result = module.provideActionUseCase(providerProvider.get());
    // A null from the module method is turned into a NullPointerException here, so callers never
    // receive null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ActionView> create(BindingModule module, Provider<ActionPresenter> provider) {
    return new BindingModuleProvideActionViewFactory(module, provider);
  }
}
