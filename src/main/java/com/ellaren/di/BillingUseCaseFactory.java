/*
 * Dagger factory for VideoListContract: each get() takes a VideoListPresenter from its provider
 * and returns it via ViewBindingModule.bindBillingUseCase, failing with a NullPointerException if
 * the result is null.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.VideoListContract;
import com.ellaren.domain.cameras.VideoListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingUseCaseFactory implements Factory<VideoListContract> {
  private final ViewBindingModule module;

  private final Provider<VideoListPresenter> provider;

  public BillingUseCaseFactory(
      ViewBindingModule module, Provider<VideoListPresenter> provider) {
    // Only checked with assertions enabled; create() does the same construction and returns the
    // object typed as Factory.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public VideoListContract get() {
    VideoListContract provided = module.bindBillingUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoListContract> create(
      ViewBindingModule module, Provider<VideoListPresenter> provider) {
    return new BillingUseCaseFactory(module, provider);
  }
}
