/*
 * Dagger factory for FacebookLoginPresenter that turns each FacebookLoginPresenterImpl from its
 * provider into the interface type through FeatureBindingModule.bindFeatureView.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.FacebookLoginPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureViewFactory implements Factory<FacebookLoginPresenter> {
  private final FeatureBindingModule module;

  private final Provider<FacebookLoginPresenterImpl> provider;

  public FeatureViewFactory(
      FeatureBindingModule module, Provider<FacebookLoginPresenterImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FacebookLoginPresenter get() {
    // A null from the provider survives the pass-through binding method, so this check is where it
    // surfaces, as a NullPointerException with Dagger's standard message.
    FacebookLoginPresenter provided = module.bindFeatureView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FacebookLoginPresenter> create(
      FeatureBindingModule module, Provider<FacebookLoginPresenterImpl> provider) {
    return new FeatureViewFactory(module, provider);
  }
}
