package com.ellaren.di;

import com.ellaren.domain.presenter.SilentLogoutContract;
import com.ellaren.domain.presenter.SilentLogoutPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies SilentLogoutContract as the SilentLogoutPresenter the provider returns, via provideLogoutUseCase.
 */
public final class SilentLogoutContractFactory implements Factory<SilentLogoutContract> {
  private final LogoutModule module;

  private final Provider<SilentLogoutPresenter> provider;

  public SilentLogoutContractFactory(LogoutModule module, Provider<SilentLogoutPresenter> provider) {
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
  public SilentLogoutContract get() {
    SilentLogoutContract provided = module.provideLogoutUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SilentLogoutContract> create(
      LogoutModule module, Provider<SilentLogoutPresenter> provider) {
    return new SilentLogoutContractFactory(module, provider);
  }
}
