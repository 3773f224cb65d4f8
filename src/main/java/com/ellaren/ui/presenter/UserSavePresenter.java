package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.ellaren.domain.presenter.EmailVerifyContract;

import javax.inject.Inject;

public class UserSavePresenter implements UserSaveContract {

  private UserSaveView view;
  private EmailVerifyContract useCase;
  private User user;

  @Inject
  UserSavePresenter(EmailVerifyContract useCase) {
    this.useCase = useCase;
  }

  @Override
  public void attachView(UserSaveView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override
  public void setUser(User user) {
    this.user = user;
  }

  @Override
  public void saveUser(String name, String email, String nickname) {
    // Edits the User from setUser in place. If setUser was never called with a user, this throws
    // NullPointerException.
    user.setName(name);
    user.setEmail(email);
    user.setNickname(nickname);
  }

  @Override
  public void loadData() {
    executeSave();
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

  /**
   * The use case reads the user through getUser(), so edits from an earlier saveUser are visible
   * to it.
   */
  private void executeSave() {
    useCase.setView(new EmailVerifyContract.View() {
      @Override
      public void onSuccess() {
        notifySaveSuccess();
      }

      @Override
      public void onFailure() {
        notifySaveError();
      }

      @Override
      public User getUser() {
        return user;
      }

      @Override
      public Context getContext() {
        return view.getContext();
      }
    });
  }

  /**
   * Results that arrive after the view became inactive are dropped.
   */
  private void notifySaveSuccess() {
    if (view.isActive()) {
      view.showSaveSuccess();
    }
  }

  private void notifySaveError() {
    if (view.isActive()) {
      view.showSaveError();
    }
  }
}
