/*
 * Creates CameraByIdPresenter objects on request: get pulls a ThreadExecutor and a MainThread from
 * their providers, passes them to the constructor, then has the members injector fill any injected
 * members of the new object.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraByIdPresenterFactory implements Factory<CameraByIdPresenter> {
  private final MembersInjector<CameraByIdPresenter> membersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> mainThreadProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled; otherwise a null is stored
   * and surfaces as a NullPointerException in get.
   */
  public CameraByIdPresenterFactory(MembersInjector<CameraByIdPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CameraByIdPresenter get() {  
    // A fresh presenter on every call; nothing is cached.
    CameraByIdPresenter instance = new CameraByIdPresenter(registryProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Static creation point, equivalent to the constructor.
   */
  public static Factory<CameraByIdPresenter> create(MembersInjector<CameraByIdPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {    return new CameraByIdPresenterFactory(membersInjector, registryProvider, mainThreadProvider);
  }
}
