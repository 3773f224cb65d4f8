/*
 * Supplies UserSaveContract by fetching a UserSavePresenter from the provider and passing it
 * through UserSaveModule.provideUserSaveView on each get(). Since that method returns its
 * argument, the null check below trips exactly when the provider gives null.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.UserSaveContract;
import com.ellaren.ui.presenter.UserSavePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSaveContractFactory implements Factory<UserSaveContract> {
  private final UserSaveModule module;

  private final Provider<UserSavePresenter> provider;

  public UserSaveContractFactory(UserSaveModule module, Provider<UserSavePresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserSaveContract get() {
    // UserSaveModule also backs EmailVerifyContractFactory; the two bindings share one module
    // class.
    UserSaveContract provided = module.provideUserSaveView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserSaveContract> create(
      UserSaveModule module, Provider<UserSavePresenter> provider) {
    return new UserSaveContractFactory(module, provider);
  }
}
