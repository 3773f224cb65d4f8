/*
 * Creates ChannelListPresenter instances for Dagger. Each get call builds a new presenter from one
 * ThreadExecutor and one MainThread drawn from their providers, then runs the members injector on
 * it. The constructor asserts that all three collaborators are non-null, but only when assertions
 * are enabled. create is a static shortcut to the constructor with the same three arguments.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelListPresenter_Factory implements Factory<ChannelListPresenter> {
  private final MembersInjector<ChannelListPresenter> channelListPresenterMembersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> runnerProvider;

  public ChannelListPresenter_Factory(
      MembersInjector<ChannelListPresenter> channelListPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    assert channelListPresenterMembersInjector != null;
    this.channelListPresenterMembersInjector = channelListPresenterMembersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert runnerProvider != null;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ChannelListPresenter get() {
    return createInstance();
  }

  public ChannelListPresenter createInstance() {
    ChannelListPresenter instance = new ChannelListPresenter(registryProvider.get(), runnerProvider.get());
    // Member injection follows construction, so any injected fields are set only after the
    // constructor has received its two dependencies.
    channelListPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChannelListPresenter> create(
      MembersInjector<ChannelListPresenter> channelListPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    return new ChannelListPresenter_Factory(
        channelListPresenterMembersInjector, registryProvider, runnerProvider);
  }
}
