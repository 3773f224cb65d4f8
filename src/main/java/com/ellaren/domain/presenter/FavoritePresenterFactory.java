/*
 * Provides FavoritePresenter objects: get draws the executor and MainThread from their providers,
 * builds the presenter, and runs the members injector on it before handing it out.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
  private final MembersInjector<FavoritePresenter> membersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> mainThreadProvider;

  /**
   * Null arguments are caught by the asserts only when assertions are enabled; otherwise they are
   * stored and fail when get uses them.
   */
  public FavoritePresenterFactory(MembersInjector<FavoritePresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public FavoritePresenter get() {  
    // One new presenter per call, built from the providers' values at call time.
    FavoritePresenter instance = new FavoritePresenter(registryProvider.get(), mainThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<FavoritePresenter> create(MembersInjector<FavoritePresenter> membersInjector, Provider<ThreadExecutor> registryProvider, Provider<MainThread> mainThreadProvider) {    return new FavoritePresenterFactory(membersInjector, registryProvider, mainThreadProvider);
  }
}
