/*
 * Builds a ChannelPresenter for the dependency-injection graph, calling
 * validationViewProvider.get() on every get. The null check on the provider is an assert, so it
 * only runs when assertions are enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.ValidationView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenterFactory implements Factory<ChannelPresenter> {
  private final Provider<ValidationView> validationViewProvider;

  public ChannelPresenterFactory(Provider<ValidationView> validationViewProvider) {
    assert validationViewProvider != null;
    this.validationViewProvider = validationViewProvider;
  }

  @Override
  public ChannelPresenter get() {
    return new ChannelPresenter(validationViewProvider.get());
  }

  public static Factory<ChannelPresenter> create(Provider<ValidationView> validationViewProvider) {
    return new ChannelPresenterFactory(validationViewProvider);
  }
}
