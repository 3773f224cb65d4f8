/*
 * Injects the dependencies of a PopularFragment: injectMembers passes to injectFragment, which
 * throws NullPointerException for null, fills the inherited CameraFragment members through the
 * parent injector and then assigns the presenter from the provider.
 */
package com.ellaren.ui.fragment.camera;

import com.ellaren.ui.presenter.CameraListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularFragmentInjector implements MembersInjector<PopularFragment> {
  private final MembersInjector<CameraFragment> superMembersInjector;

  private final Provider<CameraListContract> presenterProvider;

  @Override
  public void injectMembers(PopularFragment instance) {
    injectFragment(instance);
  }

  public PopularFragmentInjector(MembersInjector<CameraFragment> superMembersInjector,
      Provider<CameraListContract> presenterProvider) {
    // Null collaborators are caught only when assertions are enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(PopularFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(fragment);
    // Each injection calls get() again; the provider's scope decides whether fragments share one
    // presenter.
    fragment.presenter = presenterProvider.get();
  }

  public static MembersInjector<PopularFragment> create(MembersInjector<CameraFragment> superMembersInjector, Provider<CameraListContract> presenterProvider) {  
      return new PopularFragmentInjector(superMembersInjector, presenterProvider);
  }
}
