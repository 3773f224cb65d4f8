/*
 * Injects a MosaicFragment: injectFields rejects a null target, applies the BindingFragment-level
 * injector, then sets presenter from a ChannelListPresenter provider, calling get() once per
 * injection. create is a static factory mirroring the constructor.
 */
package com.ellaren.ui.fragment;

import com.ellaren.ui.presenter.ChannelListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MosaicFragmentMembersInjector implements MembersInjector<MosaicFragment> {
  private final MembersInjector<BindingFragment> baseInjector;
  private final Provider<ChannelListPresenter> presenterProvider;

  public MosaicFragmentMembersInjector(MembersInjector<BindingFragment> baseInjector,
      Provider<ChannelListPresenter> presenterProvider) {  
    // Assertions check only when enabled at runtime; otherwise a null argument is stored as is and
    // surfaces during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MosaicFragment instance) {
    injectFields(instance);
  }

  public void injectFields(MosaicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MosaicFragment> create(
      MembersInjector<BindingFragment> baseInjector,
      Provider<ChannelListPresenter> presenterProvider) {  
    return new MosaicFragmentMembersInjector(baseInjector, presenterProvider);
  }
}
