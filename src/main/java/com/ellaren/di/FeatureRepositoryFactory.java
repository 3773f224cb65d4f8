/*
 * Dagger factory for LoginContract that passes each LoginPresenter from its provider through
 * FeatureBindingModule.bindFeatureRepository.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.LoginContract;
import com.ellaren.domain.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureRepositoryFactory implements Factory<LoginContract> {
  private final FeatureBindingModule module;

  private final Provider<LoginPresenter> provider;

  public FeatureRepositoryFactory(
      FeatureBindingModule module, Provider<LoginPresenter> provider) {
    // Assertions are off by default, so these checks do not stop null arguments in a normal run;
    // create() passes its arguments here unchanged.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LoginContract get() {
    // Nothing is cached; each get() repeats the provider call.
    LoginContract provided = module.bindFeatureRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginContract> create(
      FeatureBindingModule module, Provider<LoginPresenter> provider) {
    return new FeatureRepositoryFactory(module, provider);
  }
}
