/*
 * Dagger factory for AccountStatusPresenter: get() obtains an AccountStatusPresenterImpl from its
 * provider, passes it through ReportBindingModule.bindReportPresenter and refuses to return null.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.AccountStatusPresenter;
import com.ellaren.ui.presenter.AccountStatusPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<AccountStatusPresenter> {
  private final ReportBindingModule module;

  private final Provider<AccountStatusPresenterImpl> provider;

  public ReportPresenterFactory(
      ReportBindingModule module, Provider<AccountStatusPresenterImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AccountStatusPresenter get() {
    // The provider is called before the module method on every get(), so construction errors in
    // AccountStatusPresenterImpl propagate from here.
    AccountStatusPresenter provided = module.bindReportPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountStatusPresenter> create(
      ReportBindingModule module, Provider<AccountStatusPresenterImpl> provider) {
    return new ReportPresenterFactory(module, provider);
  }
}
