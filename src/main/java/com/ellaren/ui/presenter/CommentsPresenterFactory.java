package com.ellaren.ui.presenter;

import com.ellaren.threading.MainThread;

import javax.inject.Provider;

/**
 * Builds a new CommentsPresenter on every get(), taking a MainThread from the provider each time.
 */
public final class CommentsPresenterFactory implements dagger.internal.Factory<CommentsPresenter> {
  private final Provider<MainThread> executorProvider;

  public CommentsPresenterFactory(Provider<MainThread> executorProvider) {
    // This null check only runs when assertions are enabled.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public CommentsPresenter get() {
    return new CommentsPresenter(executorProvider.get());
  }

  public static dagger.internal.Factory<CommentsPresenter> create(Provider<MainThread> executorProvider) {
    return new CommentsPresenterFactory(executorProvider);
  }
}
