/*
 * Dagger factory for CredentialsPresenter: get() pulls a CredentialsPresenterImpl from its
 * provider, hands it to FeatureBindingModule.bindFeaturePresenter and returns the result.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CredentialsPresenter;
import com.ellaren.ui.presenter.CredentialsPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturePresenterFactory implements Factory<CredentialsPresenter> {
  private final FeatureBindingModule module;

  private final Provider<CredentialsPresenterImpl> provider;

  public FeaturePresenterFactory(
      FeatureBindingModule module, Provider<CredentialsPresenterImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CredentialsPresenter get() {
    // provider.get() runs before the module method, so any failure building
    // CredentialsPresenterImpl propagates from here; a null result is rejected on the next line.
    CredentialsPresenter provided = module.bindFeaturePresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CredentialsPresenter> create(
      FeatureBindingModule module, Provider<CredentialsPresenterImpl> provider) {
    return new FeaturePresenterFactory(module, provider);
  }
}
