/*
 * Injects a MapFragment: injectFields rejects a null target, applies the BindingFragment-level
 * injector, then fills presenter from a CameraClusterPresenter provider and repository from the
 * AnalyticsContract provider named preferencesProvider. Each get() runs once per injection, and
 * create is a static factory with the constructor's three arguments.
 */
package com.ellaren.ui.fragment;

import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CameraClusterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragmentMembersInjector implements MembersInjector<MapFragment> {
  private final MembersInjector<BindingFragment> baseInjector;
  private final Provider<CameraClusterPresenter> presenterProvider;
  private final Provider<AnalyticsContract> preferencesProvider;

  public MapFragmentMembersInjector(MembersInjector<BindingFragment> baseInjector,
      Provider<CameraClusterPresenter> presenterProvider,
      Provider<AnalyticsContract> preferencesProvider) {  
    // These checks run only when Java assertions are enabled; with them off, a null argument is
    // stored and fails later inside injectFields.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectFields(instance);
  }

  public void injectFields(MapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so whatever the base injector sets is in place before presenter and
    // repository are assigned.
    baseInjector.injectMembers(instance);
    // presenter gets the CameraClusterPresenter.
    instance.presenter = presenterProvider.get();
    instance.repository = preferencesProvider.get();
  }

  public static MembersInjector<MapFragment> create(
      MembersInjector<BindingFragment> baseInjector,
      Provider<CameraClusterPresenter> presenterProvider,
      Provider<AnalyticsContract> preferencesProvider) {  
    return new MapFragmentMembersInjector(baseInjector, presenterProvider, preferencesProvider);
  }
}
