/*
 * Makes CamerasListPresenter objects from two providers and a members injector; get constructs the
 * presenter with the provided executor and MainThread, then injects its members.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CamerasListPresenterFactory implements Factory<CamerasListPresenter> {
  private final MembersInjector<CamerasListPresenter> membersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> mainThreadProvider;

  /**
   * The asserts guard against null inputs only when assertions are enabled; without them a null
   * provider or injector throws on the first get.
   */
  public CamerasListPresenterFactory(MembersInjector<CamerasListPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CamerasListPresenter get() {  
    // The providers are queried on every call, and each call yields a separate presenter.
    CamerasListPresenter instance = new CamerasListPresenter(registryProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<CamerasListPresenter> create(MembersInjector<CamerasListPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {    return new CamerasListPresenterFactory(membersInjector, registryProvider, mainThreadProvider);
  }
}
