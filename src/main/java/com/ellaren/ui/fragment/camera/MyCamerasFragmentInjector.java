/*
 * Injects the dependencies of a MyCamerasFragment: injectMembers delegates to injectFragment,
 * which throws NullPointerException on a null fragment, fills the inherited CameraFragment members
 * through the parent injector and then sets the presenter from the provider.
 */
package com.ellaren.ui.fragment.camera;

import com.ellaren.ui.presenter.FavoriteCamerasPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCamerasFragmentInjector implements MembersInjector<MyCamerasFragment> {
  private final MembersInjector<CameraFragment> superMembersInjector;

  private final Provider<FavoriteCamerasPresenter> presenterProvider;

  @Override
  public void injectMembers(MyCamerasFragment instance) {
    injectFragment(instance);
  }

  public MyCamerasFragmentInjector(MembersInjector<CameraFragment> superMembersInjector,
      Provider<FavoriteCamerasPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(MyCamerasFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(fragment);
    // The provider's get() runs on each injection; whether the presenter is new or shared depends
    // on its scope.
    fragment.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyCamerasFragment> create(MembersInjector<CameraFragment> superMembersInjector, Provider<FavoriteCamerasPresenter> presenterProvider) {  
      return new MyCamerasFragmentInjector(superMembersInjector, presenterProvider);
  }
}
