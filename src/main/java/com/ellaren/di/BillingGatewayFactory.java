/*
 * Works with the domain.cameras TimelineContract and TimelinePresenter, not the same-named
 * ui.presenter types that ViewPresenterFactory handles; mixing up the imports would make the
 * module call fail to compile.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.TimelineContract;
import com.ellaren.domain.cameras.TimelinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Backs ViewBindingModule.bindBillingGateway, yielding a TimelineContract; each get() calls
 * the provider anew.
 */
public final class BillingGatewayFactory implements Factory<TimelineContract> {
  private final ViewBindingModule module;

  private final Provider<TimelinePresenter> provider;

  public BillingGatewayFactory(
      ViewBindingModule module, Provider<TimelinePresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TimelineContract get() {
    // A null from the provider passes straight through the binding method and is turned into a
    // NullPointerException here.
    TimelineContract provided = module.bindBillingGateway(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TimelineContract> create(
      ViewBindingModule module, Provider<TimelinePresenter> provider) {
    return new BillingGatewayFactory(module, provider);
  }
}
