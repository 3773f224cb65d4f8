package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.ellaren.domain.presenter.PasswordChangeContract;

import javax.inject.Inject;

public class UserEditPresenter implements UserEditContract {

  private UserEditView view;
  private PasswordChangeContract useCase;
  private User user;
  private String email;
  private String password;

  @Inject
  UserEditPresenter(PasswordChangeContract useCase) {
    this.useCase = useCase;
  }

  @Override
  public void attachView(UserEditView view) {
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
  public void setCredentials(String email, String password) {
    this.email = email;
    this.password = password;
  }

  @Override
  public void loadData() {
    submit();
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
   * Email and password are set before the callback is registered. The use case reads the user
   * through getUser(), which returns the field at call time.
   */
  private void submit() {
    useCase.setPasswords(email, password);
    useCase.setView(new PasswordChangeContract.View() {
      @Override
      public void onSuccess() {
        notifySuccess();
      }

      @Override
      public void onError(String error) {
        notifyError(error);
      }

      @Override
      public User getUser() {
        return user;
      }

      // attachView must have run before the use case asks for a context.
      @Override
      public Context getContext() {
        return view.getContext();
      }
    });
  }

  /**
   * Results that arrive after the view became inactive are dropped, for both success and error.
   */
  private void notifySuccess() {
    if (view.isActive()) {
      view.showSuccess();
    }
  }

  private void notifyError(String error) {
    if (view.isActive()) {
      view.showError(error);
    }
  }
}
