package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.EmailVerifyContract;

/**
 * Builds a new UserSavePresenter per get(), with an EmailVerifyContract from the provider.
 */
public final class UserSavePresenterFactory implements dagger.internal.Factory<UserSavePresenter> {
  private final Provider<EmailVerifyContract> useCaseProvider;

  public UserSavePresenterFactory(Provider<EmailVerifyContract> useCaseProvider) {
    // Checked only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserSavePresenter get() {
    return new UserSavePresenter(useCaseProvider.get());
  }

  public static dagger.internal.Factory<UserSavePresenter> create(Provider<EmailVerifyContract> useCaseProvider) {
    return new UserSavePresenterFactory(useCaseProvider);
  }
}
