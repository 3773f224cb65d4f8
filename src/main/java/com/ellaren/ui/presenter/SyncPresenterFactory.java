package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.ConfirmContract;

import javax.inject.Provider;

/**
 * Returns a fresh SyncPresenter per get(). The assert on the provider only fires with assertions
 * enabled.
 */
public final class SyncPresenterFactory implements dagger.internal.Factory<SyncPresenter> {
  private final Provider<ConfirmContract> useCaseProvider;

  public SyncPresenterFactory(Provider<ConfirmContract> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SyncPresenter get() {
    return new SyncPresenter(useCaseProvider.get());
  }

  public static dagger.internal.Factory<SyncPresenter> create(Provider<ConfirmContract> useCaseProvider) {
    return new SyncPresenterFactory(useCaseProvider);
  }
}
