/*
 * Asks AccountService to change the password of the view's user on the ThreadExecutor and posts
 * the outcome through MainThread. setPasswords only stores the two strings, and setView starts run
 * at once. setPasswords must therefore be called before setView, or null passwords are sent.
 * Failures reach the view as onError, carrying the server's message or an empty string.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.User;
import com.ellaren.domain.service.AccountService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class PasswordChangePresenter extends PresenterBase
    implements Interactor, PasswordChangeContract {

  private final ThreadExecutor eventBus;
  private final MainThread mainThread;
  private PasswordChangeContract.View view;
  private String oldPassword;
  private String newPassword;

  @Inject
  PasswordChangePresenter(ThreadExecutor eventBus, MainThread mainThread) {
    this.eventBus = eventBus;
    this.mainThread = mainThread;
  }

  @Override
  public void setPasswords(String oldPassword, String newPassword) {
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }

  @Override
  public void setView(PasswordChangeContract.View view) {
    requireCallback(view);
    this.view = view;
    this.eventBus.execute(this);
  }

  @Override
  public void run() {
    try {
      User user = view.getUser();

      // A missing user throws into the catch block and so becomes onError with an empty message.
      if (user == null) throw new IllegalStateException("UserRealm is null");

      JsonNode response =
          AccountService.changePassword(view.getContext(), user, oldPassword, newPassword);

      // A null response is reported as an error with an empty message.
      if (response != null) {
        if (response.has("success") && response.get("success").asBoolean()) {
          onSuccess();
        } else {
          // For example, success false with a message of "wrong password" gives onError with that
          // text. Success false with no message field gives an empty string.
          String message = response.has("message") ? response.get("message").asText() : "";
          showError(message);
        }
      } else {
        onFailure();
      }
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
      onFailure();
    }
  }

  private void onSuccess() {
    this.mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onSuccess();
          }
        });
  }

  /**
   * Failures without a server message share showError(""). The view sees them exactly like a
   * rejection that carried no message.
   */
  private void onFailure() {
    showError("");
  }

  private void showError(final String message) {
    mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onError(message);
          }
        });
  }
}
