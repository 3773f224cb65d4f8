/*
 * Builds a WhitelabelPresenter for Dagger. newInstance, reached through get(), takes a
 * ThreadExecutor and a MainThread from the providers, passes them to the constructor, and then
 * runs the members injector on the new presenter. The static create method only wraps the three
 * collaborators in a new factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhitelabelPresenterFactory implements Factory {
  private final MembersInjector<WhitelabelPresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public WhitelabelPresenterFactory(
      MembersInjector<WhitelabelPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is
    // accepted and fails later, inside newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public WhitelabelPresenter newInstance() {
    WhitelabelPresenter instance =
        new WhitelabelPresenter(eventBusProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WhitelabelPresenter> create(
      MembersInjector<WhitelabelPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new WhitelabelPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
