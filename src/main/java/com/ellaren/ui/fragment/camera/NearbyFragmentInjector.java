/*
 * Injects the dependencies of a NearbyFragment: injectFragment rejects null with
 * NullPointerException, runs the CameraFragment injector for the inherited members and then sets
 * the presenter from the provider. injectMembers is a plain delegate, and create is a plain
 * constructor call.
 */
package com.ellaren.ui.fragment.camera;

import com.ellaren.ui.presenter.NearbyCamerasContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyFragmentInjector implements MembersInjector<NearbyFragment> {
  private final MembersInjector<CameraFragment> superMembersInjector;

  private final Provider<NearbyCamerasContract> presenterProvider;

  @Override
  public void injectMembers(NearbyFragment instance) {
    injectFragment(instance);
  }

  public NearbyFragmentInjector(MembersInjector<CameraFragment> superMembersInjector,
      Provider<NearbyCamerasContract> presenterProvider) {
    // These asserts take effect only when assertions are enabled at runtime.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(NearbyFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(fragment);
    // get() runs on every injection, so sharing of presenters follows the provider's scope.
    fragment.presenter = presenterProvider.get();
  }

  public static MembersInjector<NearbyFragment> create(MembersInjector<CameraFragment> superMembersInjector, Provider<NearbyCamerasContract> presenterProvider) {  
      return new NearbyFragmentInjector(superMembersInjector, presenterProvider);
  }
}
