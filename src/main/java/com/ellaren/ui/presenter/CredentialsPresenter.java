/*
 * Contract for a presenter that holds an e-mail and a password and keeps them across state saves
 * through StateCallback. It reports sign-in success with a result Bundle, or failure with a
 * message resource, to its view.
 */
package com.ellaren.ui.presenter;

import android.os.Bundle;

import com.ellaren.ui.base.ContextProvider;
import com.ellaren.ui.base.StateCallback;

/**
 * Methods used to retrieve information of an e-mail and password.
 */
public interface CredentialsPresenter extends StateCallback, BasePresenter {

  void setCredentials(String email, String password);

  void attachView(CredentialsView view);

  String getEmail();

  String getPassword();

  interface CredentialsView extends ContextProvider {
    void showSignedIn(Bundle result);

    void showError(int messageRes);

    boolean isActive();
  }
}
