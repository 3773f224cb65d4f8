package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates LogoutPresenter instances for Dagger. Each get call builds a new presenter from the
 * ThreadExecutor and MainThread that the providers return, then passes it to the members injector.
 * The constructor's non-null checks are assertions, so they have no effect unless assertions are
 * enabled. create is a static shortcut to the constructor.
 */
public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  private final MembersInjector<LogoutPresenter> logoutPresenterMembersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> runnerProvider;

  public LogoutPresenter_Factory(
      MembersInjector<LogoutPresenter> logoutPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    assert logoutPresenterMembersInjector != null;
    this.logoutPresenterMembersInjector = logoutPresenterMembersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert runnerProvider != null;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public LogoutPresenter get() {
    return createInstance();
  }

  public LogoutPresenter createInstance() {
    LogoutPresenter instance = new LogoutPresenter(registryProvider.get(), runnerProvider.get());
    // Injection runs on the constructed instance, so injected fields are set after the
    // constructor's two dependencies.
    logoutPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LogoutPresenter> create(
      MembersInjector<LogoutPresenter> logoutPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    return new LogoutPresenter_Factory(logoutPresenterMembersInjector, registryProvider, runnerProvider);
  }
}
