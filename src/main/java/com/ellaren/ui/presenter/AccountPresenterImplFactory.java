/*
 * Dagger factory that builds an AccountPresenterImpl. Each get or create call pulls a
 * LoginNavigator and a MenuView from the providers at that moment and returns a new presenter. The
 * constructor's null checks are Java asserts, so they run only when assertions are enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.core.LoginNavigator;
import com.ellaren.domain.presenter.MenuView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenterImplFactory implements Factory<AccountPresenterImpl> {
  private final Provider<LoginNavigator> authHelperProvider;
  private final Provider<MenuView> useCaseProvider;

  @Override
  public AccountPresenterImpl get() {
    return create();
  }

  public AccountPresenterImplFactory(Provider<LoginNavigator> authHelperProvider,
                                     Provider<MenuView> useCaseProvider) {
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public AccountPresenterImpl create() {
    return new AccountPresenterImpl(authHelperProvider.get(), useCaseProvider.get());
  }

  /**
   * Wraps the two providers in a new factory, typed as the Factory interface.
   */
  public static Factory<AccountPresenterImpl> create(Provider<LoginNavigator> authHelperProvider,
                                                     Provider<MenuView> useCaseProvider) {
    return new AccountPresenterImplFactory(authHelperProvider, useCaseProvider);
  }
}
