/*
 * Builds a CameraLocationPresenter for Dagger. Each get() or newInstance() call takes a fresh
 * ThreadExecutor and MainThread from the providers, constructs the presenter with them, and then
 * lets the members injector fill its injected members. The static create method just wraps the
 * three collaborators in a new factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraLocationPresenterFactory implements Factory {
  private final MembersInjector<CameraLocationPresenter> membersInjector;
  private final Provider<ThreadExecutor> eventBusProvider;
  private final Provider<MainThread> mainThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public CameraLocationPresenterFactory(
      MembersInjector<CameraLocationPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    // These asserts are checked only when JVM assertions are enabled. Without them, a null
    // collaborator is accepted here and surfaces later, inside newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  public CameraLocationPresenter newInstance() {
    CameraLocationPresenter instance =
        new CameraLocationPresenter(eventBusProvider.get(), mainThreadProvider.get());
    // Member injection runs after construction, so the injector always receives a fully
    // constructed presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CameraLocationPresenter> create(
      MembersInjector<CameraLocationPresenter> membersInjector,
      Provider<ThreadExecutor> eventBusProvider,
      Provider<MainThread> mainThreadProvider) {
    return new CameraLocationPresenterFactory(membersInjector, eventBusProvider, mainThreadProvider);
  }
}
