/*
 * Holds the entered e-mail and password and saves and restores them in a Bundle. On loadData, it
 * passes them to a LoginContract use case and attaches a LoginView that forwards success or an
 * error code to the attached view. setCredentials or restoreState must run before loadData,
 * because the use case receives whatever values are set at that moment, null included. Callbacks
 * that arrive while the view is inactive are dropped, and so is the result Bundle on success.
 */
package com.ellaren.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ellaren.domain.presenter.LoginContract;

import javax.inject.Inject;

public class CredentialsPresenterImpl implements CredentialsPresenter {
  private CredentialsView view;
  private LoginContract useCase;
  private String email;
  private String password;
  private Bundle savedState;

  @Inject
  CredentialsPresenterImpl(LoginContract useCase) {
    this.useCase = useCase;
  }

  @Override public void setCredentials(String email, String password) {
    this.email = email;
    this.password = password;
  }

  @Override public void attachView(CredentialsView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override public String getEmail() {
    return email;
  }

  @Override public String getPassword() {
    return password;
  }

  /**
   * Null fields are not written. Restoring from this bundle then yields null for them again, since
   * Bundle.getString returns null for a missing key.
   */
  @Override public void saveState(Bundle bundle) {
    putIfNotNull(bundle, email, "email");
    putIfNotNull(bundle, password, "password");
  }

  /**
   * A null bundle, as on a first creation, leaves the current e-mail and password untouched.
   */
  @Override public void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      email = savedInstanceState.getString("email");
      password = savedInstanceState.getString("password");
    }
  }

  private void putIfNotNull(Bundle bundle, String item, String key) {
    if (item != null) {
      bundle.putString(key, item);
    }
  }

  @Override public void loadData() {
    login();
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

  private void login() {
    useCase.setCredentials(email, password);
    useCase.attachView(new LoginContract.LoginView() {
      @Override public void showResult(Bundle bundle) {
        onLoginSuccess(bundle);
      }

      @Override public void showErrorCode(int errorCode) {
        onLoginError(errorCode);
      }

      // The view's context is read at each request instead of being captured when login runs.
      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  private void onLoginSuccess(Bundle result) {
    if (view.isActive()) {
      savedState = result;
      view.showSignedIn(result);
    }
  }

  private void onLoginError(int errorCode) {
    if (view.isActive()) {
      view.showError(errorCode);
    }
  }
}
