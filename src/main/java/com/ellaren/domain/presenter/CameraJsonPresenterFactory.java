/*
 * Supplies CameraJsonPresenter objects: each get call fetches an executor and a MainThread from
 * their providers, builds the presenter with them and then runs the members injector on it, so
 * injected members are set before the caller sees the object.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraJsonPresenterFactory implements Factory<CameraJsonPresenter> {
  private final MembersInjector<CameraJsonPresenter> membersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> mainThreadProvider;

  /**
   * Null checks here are asserts, active only when assertions are enabled at runtime.
   */
  public CameraJsonPresenterFactory(MembersInjector<CameraJsonPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CameraJsonPresenter get() {  
    // No caching: two calls give two distinct presenters, each with whatever the providers return
    // at that moment.
    CameraJsonPresenter instance = new CameraJsonPresenter(registryProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<CameraJsonPresenter> create(MembersInjector<CameraJsonPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {    return new CameraJsonPresenterFactory(membersInjector, registryProvider, mainThreadProvider);
  }
}
