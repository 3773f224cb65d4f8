/*
 * Supplies EmailVerifyContract by fetching an EmailVerifyPresenter from the provider and handing
 * it to UserSaveModule.provideEmailVerifyUseCase on each get(). The module returns its argument
 * unchanged, so a null result can only come from the provider, and it is turned into a
 * NullPointerException.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.EmailVerifyContract;
import com.ellaren.domain.presenter.EmailVerifyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailVerifyContractFactory implements Factory<EmailVerifyContract> {
  private final UserSaveModule module;

  private final Provider<EmailVerifyPresenter> provider;

  public EmailVerifyContractFactory(UserSaveModule module, Provider<EmailVerifyPresenter> provider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public EmailVerifyContract get() {
    EmailVerifyContract provided = module.provideEmailVerifyUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EmailVerifyContract> create(
      UserSaveModule module, Provider<EmailVerifyPresenter> provider) {
    return new EmailVerifyContractFactory(module, provider);
  }
}
