/*
 * Builds a StreamPresenter for the injection graph, passing the domain StreamView use case fetched
 * from its provider on every get. The null check on the provider is an assert, so it only runs
 * when assertions are enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.StreamView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamPresenterFactory implements Factory<StreamPresenter> {
  private final Provider<StreamView> streamUseCaseProvider;

  public StreamPresenterFactory(Provider<StreamView> streamUseCaseProvider) {
    assert streamUseCaseProvider != null;
    this.streamUseCaseProvider = streamUseCaseProvider;
  }

  @Override
  public StreamPresenter get() {
    return new StreamPresenter(streamUseCaseProvider.get());
  }

  public static Factory<StreamPresenter> create(Provider<StreamView> streamUseCaseProvider) {
    return new StreamPresenterFactory(streamUseCaseProvider);
  }
}
