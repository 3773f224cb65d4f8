/*
 * Builds ServiceRequestPresenter objects: get asks the providers for an executor and a MainThread,
 * constructs the presenter with them, then lets the members injector set its injected members.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRequestPresenterFactory implements Factory<ServiceRequestPresenter> {
  private final MembersInjector<ServiceRequestPresenter> membersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> mainThreadProvider;

  /**
   * The asserts verify non-null arguments only if assertions are enabled; with them off, a null is
   * stored and breaks the first get call.
   */
  public ServiceRequestPresenterFactory(MembersInjector<ServiceRequestPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ServiceRequestPresenter get() {  
    // Nothing is cached, so each call returns a distinct presenter.
    ServiceRequestPresenter instance = new ServiceRequestPresenter(registryProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Static wrapper around the constructor.
   */
  public static Factory<ServiceRequestPresenter> create(MembersInjector<ServiceRequestPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {    return new ServiceRequestPresenterFactory(membersInjector, registryProvider, mainThreadProvider);
  }
}
