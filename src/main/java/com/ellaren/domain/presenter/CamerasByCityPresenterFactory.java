/*
 * Produces CamerasByCityPresenter instances: get asks both providers for their current values,
 * constructs the presenter with the executor and MainThread, and runs the members injector before
 * returning it.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CamerasByCityPresenterFactory implements Factory<CamerasByCityPresenter> {
  private final MembersInjector<CamerasByCityPresenter> membersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> mainThreadProvider;

  /**
   * Each argument is checked by an assert, which only runs when assertions are on; a null
   * otherwise slips through to get.
   */
  public CamerasByCityPresenterFactory(MembersInjector<CamerasByCityPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CamerasByCityPresenter get() {  
    // Builds a new presenter per call, so callers do not share one instance through this factory.
    CamerasByCityPresenter instance = new CamerasByCityPresenter(registryProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<CamerasByCityPresenter> create(MembersInjector<CamerasByCityPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {    return new CamerasByCityPresenterFactory(membersInjector, registryProvider, mainThreadProvider);
  }
}
