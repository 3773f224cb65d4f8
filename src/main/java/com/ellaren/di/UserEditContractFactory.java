/*
 * Supplies UserEditContract by taking a UserEditPresenter from the provider and passing it to
 * UserEditModule.provideUserEditView on each get(). That method returns its argument, so the
 * contract is the presenter object, and a null from the provider surfaces as a
 * NullPointerException.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.UserEditContract;
import com.ellaren.ui.presenter.UserEditPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserEditContractFactory implements Factory<UserEditContract> {
  private final UserEditModule module;

  private final Provider<UserEditPresenter> provider;

  public UserEditContractFactory(UserEditModule module, Provider<UserEditPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserEditContract get() {
    // The presenter lookup happens first; its exceptions leave get() before the null check.
    UserEditContract provided = module.provideUserEditView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserEditContract> create(
      UserEditModule module, Provider<UserEditPresenter> provider) {
    return new UserEditContractFactory(module, provider);
  }
}
