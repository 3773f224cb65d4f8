/*
 * Dagger factory for CameraListPresenter: newInstance takes a thread executor and a main-thread
 * poster from their providers, passes them to the constructor, then hands the object to the
 * members injector. get delegates to newInstance, so every call yields a separate presenter.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraListPresenterFactory implements Factory {
  private final MembersInjector<CameraListPresenter> membersInjector;

  private final Provider<ThreadExecutor> dispatcherProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CameraListPresenterFactory(
      MembersInjector<CameraListPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    // Asserts are checked only when the JVM runs with assertions enabled; otherwise nulls are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CameraListPresenter get() {
    return newInstance();
  }

  public CameraListPresenter newInstance() {
    CameraListPresenter instance = new CameraListPresenter(
        dispatcherProvider.get(), mainThreadProvider.get());

    // Member injection runs after the constructor has set the executor and poster.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CameraListPresenter> create(
      MembersInjector<CameraListPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    return new CameraListPresenterFactory(membersInjector, dispatcherProvider, mainThreadProvider);
  }
}
