/*
 * Builds a CameraSyncPresenter for Dagger. newInstance, also reached through get(), takes one
 * ThreadExecutor and one MainThread from the providers, constructs the presenter and then runs the
 * members injector on it. The static create method only wraps the collaborators in a new factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSyncPresenterFactory implements Factory {
  private final MembersInjector<CameraSyncPresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public CameraSyncPresenterFactory(
      MembersInjector<CameraSyncPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // The null checks are asserts, so they only take effect when JVM assertions are enabled.
    // Otherwise a null provider fails later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public CameraSyncPresenter newInstance() {
    CameraSyncPresenter instance =
        new CameraSyncPresenter(eventBusProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CameraSyncPresenter> create(
      MembersInjector<CameraSyncPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new CameraSyncPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
