/*
 * Injects a DetailsFragment: injectFields rejects a null target, applies the BindingFragment-level
 * injector, then sets presenter from a TimelineContract provider, calling get() once per
 * injection. create is a static factory mirroring the constructor.
 */
package com.ellaren.ui.fragment;

import com.ellaren.ui.presenter.TimelineContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragmentMembersInjector implements MembersInjector<DetailsFragment> {
  private final MembersInjector<BindingFragment> baseInjector;
  private final Provider<TimelineContract> presenterProvider;

  public DetailsFragmentMembersInjector(MembersInjector<BindingFragment> baseInjector,
      Provider<TimelineContract> presenterProvider) {  
    // Assertions check only when enabled at runtime; otherwise a null argument is stored as is and
    // surfaces during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(DetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DetailsFragment> create(
      MembersInjector<BindingFragment> baseInjector,
      Provider<TimelineContract> presenterProvider) {  
    return new DetailsFragmentMembersInjector(baseInjector, presenterProvider);
  }
}
