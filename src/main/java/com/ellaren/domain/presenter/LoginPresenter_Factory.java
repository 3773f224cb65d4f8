/*
 * Creates LoginPresenter instances for Dagger. Each get call constructs a new presenter from the
 * ThreadExecutor and MainThread that the providers return, then applies member injection. Non-null
 * checks on the injector and providers are assertions, so they only run when assertions are
 * enabled. create is a static shortcut to the constructor.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> runnerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert runnerProvider != null;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public LoginPresenter get() {
    return createInstance();
  }

  public LoginPresenter createInstance() {
    LoginPresenter instance = new LoginPresenter(registryProvider.get(), runnerProvider.get());
    // Runs after the constructor, so injected fields are set on a fully built presenter.
    loginPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, registryProvider, runnerProvider);
  }
}
