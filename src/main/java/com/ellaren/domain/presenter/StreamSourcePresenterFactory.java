/*
 * Dagger factory for StreamSourcePresenter: it takes an executor and a main-thread poster from
 * their providers, constructs the presenter with them, and then lets the members injector fill any
 * injected members.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new StreamSourcePresenter on every get(), with no caching.
 */
public final class StreamSourcePresenterFactory implements Factory {
  private final MembersInjector<StreamSourcePresenter> membersInjector;

  private final Provider<ThreadExecutor> dispatcherProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StreamSourcePresenterFactory(
      MembersInjector<StreamSourcePresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    // These argument checks take effect only when the JVM enables assertions; without them, null
    // providers are stored as passed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public StreamSourcePresenter get() {
    return newInstance();
  }

  public StreamSourcePresenter newInstance() {
    // Providers are asked at build time, not when the factory is created.
    StreamSourcePresenter instance = new StreamSourcePresenter(
        dispatcherProvider.get(), mainThreadProvider.get());

    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that mirrors the constructor and is typed as the generic Factory.
   */
  public static Factory<StreamSourcePresenter> create(
      MembersInjector<StreamSourcePresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    return new StreamSourcePresenterFactory(membersInjector, dispatcherProvider, mainThreadProvider);
  }
}
