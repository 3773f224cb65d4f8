/*
 * Fills a BottomSheet's injected members: the FrameLayout-level injector runs first, then the
 * presenter field receives whatever the provider returns on that call.
 */
package com.ellaren.ui.view;

import android.widget.FrameLayout;

import com.ellaren.ui.presenter.ShareContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetMembersInjector implements MembersInjector<BottomSheet> {
  private final MembersInjector<FrameLayout> supertypeInjector;
  private final Provider<ShareContract> presenterProvider;

  public BottomSheetMembersInjector(MembersInjector<FrameLayout> supertypeInjector, Provider<ShareContract> presenterProvider) {  
    // These asserts run only when JVM assertions are enabled; without them a null injector is
    // caught only at injection time, when calling it throws.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BottomSheet instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Supertype members are filled before this class's own field, in class-hierarchy order.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BottomSheet> create(MembersInjector<FrameLayout> supertypeInjector, Provider<ShareContract> presenterProvider) {  
    return new BottomSheetMembersInjector(supertypeInjector, presenterProvider);
  }
}
