/*
 * Asks a LogoutContract use case for a logout result and relays it to the attached view. loadData
 * attaches an anonymous LogoutView whose context comes from this presenter's view, so attachView
 * must be called first. Results that arrive after the view turns inactive are dropped.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.presenter.LogoutContract;

import javax.inject.Inject;

public class AccountStatusPresenterImpl implements AccountStatusPresenter {
  private AccountStatusView view;
  private LogoutContract useCase;

  @Inject AccountStatusPresenterImpl(LogoutContract useCase) {
    this.useCase = useCase;
  }

  @Override public void attachView(AccountStatusView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override public void loadData() {
    loadAccountStatus();
  }

  @Override
  public void reload() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onStop() {
  }

  private void loadAccountStatus() {
    useCase.attachView(new LogoutContract.LogoutView() {
      @Override public void onLogoutResult(boolean isLoggedOut) {
        onAccountStatus(isLoggedOut);
      }

      // The context is read from the view on every request rather than cached, so it follows
      // whichever view is attached at that time.
      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  private void onAccountStatus(boolean isLoggedOut) {
    if (view.isActive()) {
      if (isLoggedOut) {
        view.isMessageShowing();
      } else {
        view.showUnlinked();
      }
    }
  }
}
