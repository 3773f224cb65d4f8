package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.presenter.PasswordChangeContract;

/**
 * Makes a new UserEditPresenter per get(), using a PasswordChangeContract from the provider.
 */
public final class UserEditPresenterFactory implements dagger.internal.Factory<UserEditPresenter> {
  private final Provider<PasswordChangeContract> useCaseProvider;

  public UserEditPresenterFactory(Provider<PasswordChangeContract> useCaseProvider) {
    // Only enforced when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserEditPresenter get() {
    return new UserEditPresenter(useCaseProvider.get());
  }

  public static dagger.internal.Factory<UserEditPresenter> create(Provider<PasswordChangeContract> useCaseProvider) {
    return new UserEditPresenterFactory(useCaseProvider);
  }
}
