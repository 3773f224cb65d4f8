/*
 * Dagger factory for LogoutContract that fetches a LogoutPresenter from its provider on each get()
 * and returns it via ReportBindingModule.bindReportUseCase.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.LogoutContract;
import com.ellaren.domain.presenter.LogoutPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUseCaseFactory implements Factory<LogoutContract> {
  private final ReportBindingModule module;

  private final Provider<LogoutPresenter> provider;

  public ReportUseCaseFactory(
      ReportBindingModule module, Provider<LogoutPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LogoutContract get() {
    // Because the binding method is a pass-through, null can only originate in the provider; it is
    // converted to a NullPointerException.
    LogoutContract provided = module.bindReportUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LogoutContract> create(
      ReportBindingModule module, Provider<LogoutPresenter> provider) {
    return new ReportUseCaseFactory(module, provider);
  }
}
