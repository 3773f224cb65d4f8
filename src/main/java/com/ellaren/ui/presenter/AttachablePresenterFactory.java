package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.core.AccountAdder;

/**
 * Creates a new AttachablePresenter per get(), taking an AccountAdder from the provider each time.
 */
public final class AttachablePresenterFactory implements dagger.internal.Factory<AttachablePresenter> {
  private final Provider<AccountAdder> repositoryProvider;

  public AttachablePresenterFactory(Provider<AccountAdder> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AttachablePresenter get() {
    return new AttachablePresenter(repositoryProvider.get());
  }

  public static dagger.internal.Factory<AttachablePresenter> create(Provider<AccountAdder> repositoryProvider) {
    return new AttachablePresenterFactory(repositoryProvider);
  }
}
