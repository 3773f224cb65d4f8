/*
 * Dagger factory for TextInputView: get() pulls a SessionPresenter from the provider and passes it
 * to BindingModule.provideTextInputUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.SessionPresenter;
import com.ellaren.domain.presenter.TextInputView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingModuleProvideTextInputViewFactory implements Factory<TextInputView> {
  private final BindingModule module;

  private final Provider<SessionPresenter> providerProvider;

  public BindingModuleProvideTextInputViewFactory(BindingModule module, Provider<SessionPresenter> provider) {
    // These asserts are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.providerProvider = provider;
  }

  @Override
  public TextInputView get() {  
    // Each call fetches the presenter anew; whether it is the same object depends on the
    // provider's scope.
    TextInputView result = module.provideTextInputUseCase(providerProvider.get());
    // A null result becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TextInputView> create(BindingModule module, Provider<SessionPresenter> provider) {
    return new BindingModuleProvideTextInputViewFactory(module, provider);
  }
}
