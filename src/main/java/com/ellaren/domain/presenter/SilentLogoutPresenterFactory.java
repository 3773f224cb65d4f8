/*
 * Serves Dagger with SilentLogoutPresenter instances. The constructor keeps a members injector and
 * providers for the ThreadExecutor and MainThread. newInstance pulls one value from each provider,
 * constructs the presenter and then injects its members. The static create method wraps the three
 * collaborators in a new factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SilentLogoutPresenter on every get(), using arguments from the providers.
 */
public final class SilentLogoutPresenterFactory implements Factory {
  private final MembersInjector<SilentLogoutPresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public SilentLogoutPresenterFactory(
      MembersInjector<SilentLogoutPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // These checks are asserts, so they hold only when JVM assertions are enabled. Otherwise a
    // null provider is stored and fails in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public SilentLogoutPresenter newInstance() {
    SilentLogoutPresenter instance =
        new SilentLogoutPresenter(eventBusProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SilentLogoutPresenter> create(
      MembersInjector<SilentLogoutPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new SilentLogoutPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
