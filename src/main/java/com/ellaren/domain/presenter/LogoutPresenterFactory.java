package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LogoutPresenter2 on every get(), using arguments from the providers.
 */
public final class LogoutPresenterFactory implements Factory {
  private final MembersInjector<LogoutPresenter2> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public LogoutPresenterFactory(
      MembersInjector<LogoutPresenter2> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // Enforced only with assertions enabled. Otherwise null providers are kept.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public LogoutPresenter2 newInstance() {
    LogoutPresenter2 instance =
        new LogoutPresenter2(eventBusProvider.get(), mainThreadProvider.get());
    // Injection runs after construction, so injected fields are unset in the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static method that wraps the providers.
   */
  public static Factory<LogoutPresenter2> create(
      MembersInjector<LogoutPresenter2> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new LogoutPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
