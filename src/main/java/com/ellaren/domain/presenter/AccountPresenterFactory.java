/*
 * Builds a SessionPresenter for Dagger. Each get() or newInstance() call pulls a ThreadExecutor
 * and a MainThread from the providers, passes them to the constructor, and then runs the members
 * injector on the new object. The static create method only wraps the three collaborators in a new
 * factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory {
  private final MembersInjector<SessionPresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public AccountPresenterFactory(
      MembersInjector<SessionPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null collaborator is
    // stored here and fails later, when newInstance uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public SessionPresenter newInstance() {
    SessionPresenter instance =
        new SessionPresenter(eventBusProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SessionPresenter> create(
      MembersInjector<SessionPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AccountPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
