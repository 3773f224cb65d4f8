/*
 * Injects the dependencies of a FavoriteFragment. injectMembers hands off to injectFragment, which
 * rejects a null fragment, runs the CameraFragment injector for the inherited members and then
 * assigns the presenter field from the provider; create only wraps the constructor.
 */
package com.ellaren.ui.fragment.camera;

import com.ellaren.ui.presenter.FavoriteCamerasView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragmentInjector implements MembersInjector<FavoriteFragment> {
  private final MembersInjector<CameraFragment> superMembersInjector;

  private final Provider<FavoriteCamerasView> presenterProvider;

  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectFragment(instance);
  }

  public FavoriteFragmentInjector(MembersInjector<CameraFragment> superMembersInjector,
      Provider<FavoriteCamerasView> presenterProvider) {
    // The asserts check for null only when assertions are enabled; otherwise a null collaborator
    // is stored and fails at the first injection.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(FavoriteFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(fragment);
    fragment.presenter = presenterProvider.get();
  }

  public static MembersInjector<FavoriteFragment> create(MembersInjector<CameraFragment> superMembersInjector, Provider<FavoriteCamerasView> presenterProvider) {  
      return new FavoriteFragmentInjector(superMembersInjector, presenterProvider);
  }
}
