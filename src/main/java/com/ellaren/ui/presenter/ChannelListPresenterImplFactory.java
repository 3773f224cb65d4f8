/*
 * Dagger factory for ChannelListPresenterImpl. get and create both return a new presenter built
 * around the MosaicView the provider gives on that call. The constructor's null check is an
 * assert, active only with assertions enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.MosaicView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelListPresenterImplFactory implements Factory<ChannelListPresenterImpl> {
  private final Provider<MosaicView> useCaseProvider;

  @Override
  public ChannelListPresenterImpl get() {
    return create();
  }

  public ChannelListPresenterImplFactory(Provider<MosaicView> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public ChannelListPresenterImpl create() {
    return new ChannelListPresenterImpl(useCaseProvider.get());
  }

  public static Factory<ChannelListPresenterImpl> create(Provider<MosaicView> useCaseProvider) {
    return new ChannelListPresenterImplFactory(useCaseProvider);
  }
}
