/*
 * Injects a LocalsFragment: injectFields rejects a null target, applies the BindingFragment-level
 * injector, then sets statePresenter from a StatesContract provider and cityPresenter from the
 * AnalyticsContract provider named preferencesProvider. Each provider's get() is called once per
 * injection, and create is a static factory with the constructor's three arguments.
 */
package com.ellaren.ui.fragment;

import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.StatesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalsFragmentMembersInjector implements MembersInjector<LocalsFragment> {
  private final MembersInjector<BindingFragment> baseInjector;
  private final Provider<StatesContract> presenterProvider;
  private final Provider<AnalyticsContract> preferencesProvider;

  public LocalsFragmentMembersInjector(MembersInjector<BindingFragment> baseInjector,
      Provider<StatesContract> presenterProvider,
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
  public void injectMembers(LocalsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(LocalsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so whatever the base injector sets is in place before the two
    // subclass fields are assigned.
    baseInjector.injectMembers(instance);
    instance.statePresenter = presenterProvider.get();
    instance.cityPresenter = preferencesProvider.get();
  }

  public static MembersInjector<LocalsFragment> create(
      MembersInjector<BindingFragment> baseInjector,
      Provider<StatesContract> presenterProvider,
      Provider<AnalyticsContract> preferencesProvider) {  
    return new LocalsFragmentMembersInjector(baseInjector, presenterProvider, preferencesProvider);
  }
}
