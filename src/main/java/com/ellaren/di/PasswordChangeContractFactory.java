/*
 * Supplies PasswordChangeContract by pulling a PasswordChangePresenter from the provider and
 * passing it to UserEditModule.providePasswordChangeUseCase on each get(). That method returns its
 * argument unchanged, so the null check below trips exactly when the provider yields null.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.PasswordChangeContract;
import com.ellaren.domain.presenter.PasswordChangePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordChangeContractFactory implements Factory<PasswordChangeContract> {
  private final UserEditModule module;

  private final Provider<PasswordChangePresenter> provider;

  public PasswordChangeContractFactory(UserEditModule module, Provider<PasswordChangePresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PasswordChangeContract get() {
    // UserEditModule also backs UserEditContractFactory; both bindings go through one module
    // class.
    PasswordChangeContract provided = module.providePasswordChangeUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PasswordChangeContract> create(
      UserEditModule module, Provider<PasswordChangePresenter> provider) {
    return new PasswordChangeContractFactory(module, provider);
  }
}
