/*
 * Dagger factory for the ui.presenter TimelineContract: each get() takes a ui.presenter
 * TimelinePresenter from its provider and returns it via ViewBindingModule.bindViewPresenter.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.TimelineContract;
import com.ellaren.ui.presenter.TimelinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPresenterFactory implements Factory<TimelineContract> {
  private final ViewBindingModule module;

  private final Provider<TimelinePresenter> provider;

  public ViewPresenterFactory(ViewBindingModule module, Provider<TimelinePresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TimelineContract get() {
    // BillingGatewayFactory serves the same-named domain.cameras types; the imports here must stay
    // on ui.presenter to match the signature of bindViewPresenter.
    TimelineContract provided = module.bindViewPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TimelineContract> create(
      ViewBindingModule module, Provider<TimelinePresenter> provider) {
    return new ViewPresenterFactory(module, provider);
  }
}
