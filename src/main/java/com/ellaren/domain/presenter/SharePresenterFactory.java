/*
 * Dagger factory for SharePresenter: each get calls newInstance, which obtains an executor and a
 * main-thread poster from their providers, constructs the presenter and runs members injection on
 * it. Callers therefore always receive a fresh presenter with no context or camera id set.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory {
  private final MembersInjector<SharePresenter> membersInjector;

  private final Provider<ThreadExecutor> dispatcherProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SharePresenterFactory(
      MembersInjector<SharePresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces later, in
    // newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public SharePresenter get() {
    return newInstance();
  }

  public SharePresenter newInstance() {
    SharePresenter instance = new SharePresenter(
        dispatcherProvider.get(), mainThreadProvider.get());

    // Injection comes after construction, once the final fields are already assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    return new SharePresenterFactory(membersInjector, dispatcherProvider, mainThreadProvider);
  }
}
