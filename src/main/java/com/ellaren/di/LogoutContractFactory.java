package com.ellaren.di;

import com.ellaren.domain.presenter.LogoutContract2;
import com.ellaren.domain.presenter.LogoutPresenter2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies LogoutContract2 as the LogoutPresenter2 the provider returns, via provideLogoutUseCase.
 */
public final class LogoutContractFactory implements Factory<LogoutContract2> {
  private final LogoutModule module;

  private final Provider<LogoutPresenter2> provider;

  public LogoutContractFactory(LogoutModule module, Provider<LogoutPresenter2> provider) {
    // Asserts run only with -ea, so otherwise a null module or provider is stored and fails later
    // in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Asks the provider again on every call. A null result throws instead of being returned.
   */
  @Override
  public LogoutContract2 get() {
    LogoutContract2 provided = module.provideLogoutUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LogoutContract2> create(
      LogoutModule module, Provider<LogoutPresenter2> provider) {
    return new LogoutContractFactory(module, provider);
  }
}
