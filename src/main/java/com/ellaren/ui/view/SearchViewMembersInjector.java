package com.ellaren.ui.view;

import android.widget.RelativeLayout;

import com.ellaren.ui.presenter.CameraSearchContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SearchView's members: first the RelativeLayout supertype, then the presenter.
 */
public final class SearchViewMembersInjector implements MembersInjector<SearchView> {
  private final MembersInjector<RelativeLayout> supertypeInjector;
  private final Provider<CameraSearchContract> presenterProvider;

  public SearchViewMembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<CameraSearchContract> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SearchView> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<CameraSearchContract> presenterProvider) {
    return new SearchViewMembersInjector(supertypeInjector, presenterProvider);
  }
}
