package com.ellaren.di;

import com.ellaren.domain.usecase.cameras.CameraTimelineContract;
import com.ellaren.domain.usecase.cameras.CameraTimelinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Backs ViewBindingModule.bindBillingGateway, yielding a CameraTimelineContract; each get() calls
 * the provider anew.
 */
public final class BillingGatewayFactory implements Factory<CameraTimelineContract> {
  private final ViewBindingModule module;

  private final Provider<CameraTimelinePresenter> provider;

  public BillingGatewayFactory(
      ViewBindingModule module, Provider<CameraTimelinePresenter> provider) {
    // These asserts do nothing unless assertions are enabled, so null inputs surface as
    // NullPointerException from get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CameraTimelineContract get() {
    CameraTimelineContract provided = module.bindBillingGateway(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CameraTimelineContract> create(
      ViewBindingModule module, Provider<CameraTimelinePresenter> provider) {
    return new BillingGatewayFactory(module, provider);
  }
}
