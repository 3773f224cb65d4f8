/*
 * Signs the user out without reporting back. setView stores the view and hands the presenter to
 * the ThreadExecutor, whose run removes all accounts and then deletes the stored user.
 */
package com.ellaren.domain.presenter;

import android.content.Context;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.AccountHelper;
import com.ellaren.util.Logger;

import javax.inject.Inject;

public class SilentLogoutPresenter extends PresenterBase
    implements Interactor, SilentLogoutContract {
  private final ThreadExecutor eventBus;
  private View view;

  @Inject
  SilentLogoutPresenter(ThreadExecutor eventBus, MainThread mainThread) {
    this.eventBus = eventBus;
  }

  @Override
  public void setView(SilentLogoutContract.View view) {
    requireCallback(view);
    this.view = view;
    eventBus.execute(this);
  }

  @Override
  public void run() {
    try {
      Context context = view.getContext();

      // If removing the accounts throws, deleteUser is skipped. The exception is only logged, and
      // the view is never told.
      AccountHelper.removeAllAccounts(context, null);
      UserQuery.deleteUser(context);
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
    }
  }
}
