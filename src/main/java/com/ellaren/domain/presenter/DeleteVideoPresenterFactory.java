/*
 * Dagger factory that constructs a DeleteVideoPresenter from a provided executor and main-thread
 * poster, then runs members injection on it. Nothing is cached: each get builds a new presenter,
 * so the video and view set on one are not seen by another.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteVideoPresenterFactory implements Factory {
  private final MembersInjector<DeleteVideoPresenter> membersInjector;

  private final Provider<ThreadExecutor> dispatcherProvider;

  private final Provider<MainThread> mainThreadProvider;

  public DeleteVideoPresenterFactory(
      MembersInjector<DeleteVideoPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    // These null checks apply only with assertions enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public DeleteVideoPresenter get() {
    return newInstance();
  }

  public DeleteVideoPresenter newInstance() {
    DeleteVideoPresenter instance = new DeleteVideoPresenter(
        dispatcherProvider.get(), mainThreadProvider.get());

    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the constructor and returns it under the generic Factory type.
   */
  public static Factory<DeleteVideoPresenter> create(
      MembersInjector<DeleteVideoPresenter> membersInjector,
      Provider<ThreadExecutor> dispatcherProvider,
      Provider<MainThread> mainThreadProvider) {
    return new DeleteVideoPresenterFactory(membersInjector, dispatcherProvider, mainThreadProvider);
  }
}
