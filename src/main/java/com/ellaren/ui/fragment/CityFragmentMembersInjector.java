/*
 * Injects a CityFragment: injectFields rejects a null target, applies the BindingFragment-level
 * injector, then sets presenter from a CitiesContract provider, calling get() once per injection.
 * create is a static factory mirroring the constructor.
 */
package com.ellaren.ui.fragment;

import com.ellaren.ui.presenter.CitiesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityFragmentMembersInjector implements MembersInjector<CityFragment> {
  private final MembersInjector<BindingFragment> baseInjector;
  private final Provider<CitiesContract> presenterProvider;

  public CityFragmentMembersInjector(MembersInjector<BindingFragment> baseInjector,
      Provider<CitiesContract> presenterProvider) {  
    // Assertions check only when enabled at runtime; otherwise a null argument is stored as is and
    // surfaces during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CityFragment instance) {
    injectFields(instance);
  }

  public void injectFields(CityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CityFragment> create(
      MembersInjector<BindingFragment> baseInjector,
      Provider<CitiesContract> presenterProvider) {  
    return new CityFragmentMembersInjector(baseInjector, presenterProvider);
  }
}
