/*
 * Injects a CityCamerasFragment: injectMembers hands off to injectFields, which rejects a null
 * target, runs the BindingFragment-level injector first and then fills cityCamerasPresenter and
 * cameraListPresenter, calling get() on each provider once per injection. create is a static
 * factory taking the same three collaborators as the constructor.
 */
package com.ellaren.ui.fragment;

import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CamerasContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityCamerasFragmentMembersInjector implements
    MembersInjector<CityCamerasFragment> {
  private final MembersInjector<BindingFragment> baseInjector;
  private final Provider<CamerasContract> presenterProvider;
  private final Provider<AnalyticsContract> preferencesProvider;

  public CityCamerasFragmentMembersInjector(MembersInjector<BindingFragment> baseInjector,
      Provider<CamerasContract> presenterProvider,
      Provider<AnalyticsContract> preferencesProvider) {  
    // These checks run only when Java assertions are enabled; with them off, a null argument is
    // stored and fails later with a NullPointerException inside injectFields.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CityCamerasFragment instance) {
    injectFields(instance);
  }

  public void injectFields(CityCamerasFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so whatever the base injector sets is in place before the subclass
    // fields are assigned.
    baseInjector.injectMembers(instance);
    instance.cityCamerasPresenter = presenterProvider.get();
    instance.cameraListPresenter = preferencesProvider.get();
  }

  public static MembersInjector<CityCamerasFragment> create(
      MembersInjector<BindingFragment> baseInjector,
      Provider<CamerasContract> presenterProvider,
      Provider<AnalyticsContract> preferencesProvider) {  
    return new CityCamerasFragmentMembersInjector(baseInjector, presenterProvider, preferencesProvider);
  }
}
