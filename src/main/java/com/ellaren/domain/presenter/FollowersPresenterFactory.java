/*
 * Builds a FollowersPresenter for Dagger. newInstance, which get() delegates to, takes a
 * ThreadExecutor and a MainThread from the providers, constructs the presenter with them, and then
 * injects its members. The static create method only wraps the three collaborators in a new
 * factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersPresenterFactory implements Factory {
  private final MembersInjector<FollowersPresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public FollowersPresenterFactory(
      MembersInjector<FollowersPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // Enforced only when JVM assertions are enabled. Without them, a null provider is kept and
    // fails later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public FollowersPresenter newInstance() {
    FollowersPresenter instance =
        new FollowersPresenter(eventBusProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowersPresenter> create(
      MembersInjector<FollowersPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new FollowersPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
