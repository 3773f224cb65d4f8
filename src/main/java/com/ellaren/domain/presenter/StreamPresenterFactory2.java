package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new StreamPresenter2 on every get(), with no caching.
 */
public final class StreamPresenterFactory2 implements Factory {
  private final MembersInjector<StreamPresenter2> membersInjector;

  private final Provider<ThreadExecutor> dispatcherProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StreamPresenterFactory2(
      MembersInjector<StreamPresenter2> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public StreamPresenter2 get() {
    return newInstance();
  }

  public StreamPresenter2 newInstance() {
    StreamPresenter2 instance = new StreamPresenter2(
        dispatcherProvider.get(), mainThreadProvider.get());

    // Injection follows construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StreamPresenter2> create(
      MembersInjector<StreamPresenter2> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    return new StreamPresenterFactory2(membersInjector, dispatcherProvider, mainThreadProvider);
  }
}
