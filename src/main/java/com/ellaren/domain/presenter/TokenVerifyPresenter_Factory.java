package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates TokenVerifyPresenter instances for Dagger. Each get call constructs a new presenter from
 * the ThreadExecutor and MainThread that the providers supply, then lets the members injector fill
 * any injected fields. The constructor asserts that its three arguments are non-null, but only
 * when assertions are enabled. create is a static shortcut to the constructor with the same
 * arguments.
 */
public final class TokenVerifyPresenter_Factory implements Factory<TokenVerifyPresenter> {
  private final MembersInjector<TokenVerifyPresenter> tokenVerifyPresenterMembersInjector;
  private final Provider<ThreadExecutor> registryProvider;
  private final Provider<MainThread> runnerProvider;

  public TokenVerifyPresenter_Factory(
      MembersInjector<TokenVerifyPresenter> tokenVerifyPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    assert tokenVerifyPresenterMembersInjector != null;
    this.tokenVerifyPresenterMembersInjector = tokenVerifyPresenterMembersInjector;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert runnerProvider != null;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public TokenVerifyPresenter get() {
    return createInstance();
  }

  public TokenVerifyPresenter createInstance() {
    TokenVerifyPresenter instance = new TokenVerifyPresenter(registryProvider.get(), runnerProvider.get());
    // Member injection runs after construction, so it works on an instance that already holds its
    // executor and main-thread runner.
    tokenVerifyPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TokenVerifyPresenter> create(
      MembersInjector<TokenVerifyPresenter> tokenVerifyPresenterMembersInjector,
      Provider<ThreadExecutor> registryProvider,
      Provider<MainThread> runnerProvider) {
    return new TokenVerifyPresenter_Factory(
        tokenVerifyPresenterMembersInjector, registryProvider, runnerProvider);
  }
}
