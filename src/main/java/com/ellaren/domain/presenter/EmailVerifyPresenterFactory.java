/*
 * Builds an EmailVerifyPresenter for Dagger. Each get() or newInstance() call pulls a
 * ThreadExecutor and a MainThread from the providers, passes them to the constructor, and then
 * runs the members injector on the result. The static create method wraps the three collaborators
 * in a new factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailVerifyPresenterFactory implements Factory {
  private final MembersInjector<EmailVerifyPresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public EmailVerifyPresenterFactory(
      MembersInjector<EmailVerifyPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null collaborator is
    // stored silently and only fails once newInstance uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public EmailVerifyPresenter newInstance() {
    EmailVerifyPresenter instance =
        new EmailVerifyPresenter(eventBusProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EmailVerifyPresenter> create(
      MembersInjector<EmailVerifyPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new EmailVerifyPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
