/*
 * Dagger factory that creates StateListPresenter objects on demand: it pulls the executor and
 * main-thread poster from providers, calls the constructor, and passes the result through the
 * members injector. get returns a new presenter every time.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateListPresenterFactory implements Factory {
  private final MembersInjector<StateListPresenter> membersInjector;

  private final Provider<ThreadExecutor> dispatcherProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StateListPresenterFactory(
      MembersInjector<StateListPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    // These asserts guard construction only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public StateListPresenter get() {
    return newInstance();
  }

  public StateListPresenter newInstance() {
    StateListPresenter instance = new StateListPresenter(
        dispatcherProvider.get(), mainThreadProvider.get());

    // Members injection is applied to the constructed object before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience creator that returns this factory under the generic Factory type.
   */
  public static Factory<StateListPresenter> create(
      MembersInjector<StateListPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    return new StateListPresenterFactory(membersInjector, dispatcherProvider, mainThreadProvider);
  }
}
