/*
 * Creates ConfigPresenter objects: get takes an executor and a MainThread from the providers,
 * constructs the presenter and lets the members injector complete it before it is returned.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPresenterFactory implements Factory<ConfigPresenter> {
  private final MembersInjector<ConfigPresenter> membersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> mainThreadProvider;

  /**
   * The asserts check the three arguments for null only when assertions are enabled.
   */
  public ConfigPresenterFactory(MembersInjector<ConfigPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ConfigPresenter get() {  
    // Every call constructs a new presenter; none is kept.
    ConfigPresenter instance = new ConfigPresenter(registryProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<ConfigPresenter> create(MembersInjector<ConfigPresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {    return new ConfigPresenterFactory(membersInjector, registryProvider, mainThreadProvider);
  }
}
