/*
 * Builds a PasswordChangePresenter for Dagger. Each get() or newInstance() call draws a
 * ThreadExecutor and a MainThread from the providers, constructs the presenter, and then has the
 * members injector fill its injected members. The static create method only wraps the
 * collaborators in a new factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangePresenterFactory implements Factory {
  private final MembersInjector<PasswordChangePresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public PasswordChangePresenterFactory(
      MembersInjector<PasswordChangePresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // These asserts are active only when JVM assertions are enabled. Otherwise a null collaborator
    // passes here and fails later, when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public PasswordChangePresenter newInstance() {
    PasswordChangePresenter instance =
        new PasswordChangePresenter(eventBusProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PasswordChangePresenter> create(
      MembersInjector<PasswordChangePresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new PasswordChangePresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
