/*
 * Contract for a presenter that runs a Facebook login. The view supplies its AppCompatActivity,
 * activity results are routed back through onActivityResult, and the outcome arrives as a
 * signed-in Bundle, a cancellation or an error message resource.
 */
package com.ellaren.ui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ellaren.ui.base.StateCallback;

/**
 * Implemented to interact with a Facebook SDK.
 */
public interface FacebookLoginPresenter extends StateCallback, BasePresenter {

  void attachView(FacebookLoginView view);

  void onActivityResult(int requestCode, int resultCode, Intent result);

  void login();

  interface FacebookLoginView {
    AppCompatActivity getActivity();

    void showSignedIn(Bundle result);

    void showCancelled(int messageRes);

    void showError(int messageRes);

    boolean isActive();
  }
}
