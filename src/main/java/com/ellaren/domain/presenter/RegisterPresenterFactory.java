/*
 * Dagger factory for RegisterPresenter that resolves the executor and main-thread poster from
 * providers at each newInstance call, builds the presenter, and applies members injection before
 * returning it. Because get always builds anew, credentials set on one presenter never carry over
 * to the next.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<ThreadExecutor> dispatcherProvider;

  private final Provider<MainThread> mainThreadProvider;

  public RegisterPresenterFactory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    // Null arguments pass unnoticed unless assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance();
  }

  public RegisterPresenter newInstance() {
    // Providers are queried on every build, so scoping of the executor and poster is left to them.
    RegisterPresenter instance = new RegisterPresenter(
        dispatcherProvider.get(), mainThreadProvider.get());

    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    return new RegisterPresenterFactory(membersInjector, dispatcherProvider, mainThreadProvider);
  }
}
