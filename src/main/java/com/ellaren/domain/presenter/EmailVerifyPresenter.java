/*
 * Sends the view's User to AccountService.updateUser on the ThreadExecutor. When the server
 * accepts it, the user is saved to the local store before onSuccess is posted through MainThread.
 * setView stores the view and starts run at once, so the view must be able to return its user by
 * then. Any rejection or exception ends in onFailure.
 */
package com.ellaren.domain.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.service.AccountService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class EmailVerifyPresenter extends PresenterBase
    implements Interactor, EmailVerifyContract {
  private final ThreadExecutor eventBus;
  private final MainThread mainThread;
  private View view;

  @Inject
  EmailVerifyPresenter(ThreadExecutor eventBus, MainThread mainThread) {
    this.eventBus = eventBus;
    this.mainThread = mainThread;
  }

  @Override
  public void setView(View view) {
    requireCallback(view);
    this.view = view;
    this.eventBus.execute(this);
  }

  @Override
  public void run() {
    try {
      Context context = view.getContext();

      User user = view.getUser();

      // Throwing here routes a missing user into the catch block, which posts onFailure.
      if (user == null) throw new IllegalStateException("UserRealm is null");

      JsonNode response = AccountService.updateUser(context, user);

      // The non-short-circuit | evaluates both checks. Either a "success" that is true or an
      // "email" field counts as accepted.
      if (response != null && (response.path("success").asBoolean(false) | response.has("email"))) {

        // The local copy is built from the view's user, not from the response. It is saved before
        // the success callback is posted.
        UserQuery.saveUser(context, ModelMapper.toUserRealm(user));
        onSuccess();
      } else {
        // Throwing here, rather than posting directly, sends a rejected response through the same
        // catch block as every exception.
        throw new IllegalStateException("Fail");
      }
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
      onFailure();
    }
  }

  private void onSuccess() {
    mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onSuccess();
          }
        });
  }

  private void onFailure() {
    mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onFailure();
          }
        });
  }
}
