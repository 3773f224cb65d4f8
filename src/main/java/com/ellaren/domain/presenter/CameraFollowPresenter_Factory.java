/*
 * Creates CameraFollowPresenter instances for Dagger. Each get call builds a new presenter: it
 * takes a ThreadExecutor from the provider for the constructor, then lets the members injector
 * fill any injected fields. The constructor asserts that both collaborators are non-null, but only
 * when assertions are enabled. create is a static shortcut to the constructor.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraFollowPresenter_Factory implements Factory<CameraFollowPresenter> {
  private final MembersInjector<CameraFollowPresenter> cameraFollowPresenterMembersInjector;
  private final Provider<ThreadExecutor> registryProvider;

  public CameraFollowPresenter_Factory(
      MembersInjector<CameraFollowPresenter> cameraFollowPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider) {
    assert cameraFollowPresenterMembersInjector != null;
    this.cameraFollowPresenterMembersInjector = cameraFollowPresenterMembersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
  }

  @Override
  public CameraFollowPresenter get() {
    return createInstance();
  }

  public CameraFollowPresenter createInstance() {
    CameraFollowPresenter instance = new CameraFollowPresenter(registryProvider.get());
    // Member injection runs after construction, because fields can only be filled once the
    // instance exists.
    cameraFollowPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CameraFollowPresenter> create(
      MembersInjector<CameraFollowPresenter> cameraFollowPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider) {
    return new CameraFollowPresenter_Factory(cameraFollowPresenterMembersInjector, registryProvider);
  }
}
