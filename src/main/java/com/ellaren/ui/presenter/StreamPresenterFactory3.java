package com.ellaren.ui.presenter;

import com.ellaren.threading.MainThread;

import javax.inject.Provider;

/**
 * Builds a new StreamPresenter3 on every get(), taking a MainThread from the provider each time.
 */
public final class StreamPresenterFactory3 implements dagger.internal.Factory<StreamPresenter3> {
  private final Provider<MainThread> executorProvider;

  public StreamPresenterFactory3(Provider<MainThread> executorProvider) {
    // This null check only runs when assertions are enabled.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public StreamPresenter3 get() {
    return new StreamPresenter3(executorProvider.get());
  }

  public static dagger.internal.Factory<StreamPresenter3> create(Provider<MainThread> executorProvider) {
    return new StreamPresenterFactory3(executorProvider);
  }
}
