/*
 * Dagger factory for ForgotPasswordContract: get() obtains a ForgotPasswordPresenter from its
 * provider and returns it through SingletonBindingModule.bindSingletonPresenter.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ForgotPasswordContract;
import com.ellaren.ui.presenter.ForgotPasswordPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonPresenterFactory implements Factory<ForgotPasswordContract> {
  private final SingletonBindingModule module;

  private final Provider<ForgotPasswordPresenter> provider;

  public SingletonPresenterFactory(
      SingletonBindingModule module, Provider<ForgotPasswordPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ForgotPasswordContract get() {
    // The factory itself caches nothing, so calling get() directly repeats this work each time
    // despite the @Singleton on the module method; single-instance behaviour must come from
    // outside this class.
    ForgotPasswordContract provided = module.bindSingletonPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ForgotPasswordContract> create(
      SingletonBindingModule module, Provider<ForgotPasswordPresenter> provider) {
    return new SingletonPresenterFactory(module, provider);
  }
}
