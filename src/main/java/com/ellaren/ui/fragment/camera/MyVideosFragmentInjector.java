/*
 * Injects the dependencies of a MyVideosFragment: the BindingFragment injector fills the inherited
 * members first, then the presenter field is set from the provider. injectMembers delegates to
 * injectFragment, which throws NullPointerException for a null fragment, and create simply calls
 * the constructor.
 */
package com.ellaren.ui.fragment.camera;

import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.presenter.VideoListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVideosFragmentInjector implements MembersInjector<MyVideosFragment> {
  private final MembersInjector<BindingFragment> superMembersInjector;

  private final Provider<VideoListContract> presenterProvider;

  @Override
  public void injectMembers(MyVideosFragment instance) {
    injectFragment(instance);
  }

  public MyVideosFragmentInjector(MembersInjector<BindingFragment> superMembersInjector,
      Provider<VideoListContract> presenterProvider) {
    // Null collaborators are caught here only when assertions are enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(MyVideosFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(fragment);
    // A fresh provider lookup happens on each injection; the provider's scope decides whether
    // presenters are shared.
    fragment.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyVideosFragment> create(MembersInjector<BindingFragment> superMembersInjector, Provider<VideoListContract> presenterProvider) {  
      return new MyVideosFragmentInjector(superMembersInjector, presenterProvider);
  }
}
