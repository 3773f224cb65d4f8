/*
 * Performs a login request against a host with the stored credential strings and reports a result
 * bundle or a numeric error to the view. setParams stores host, username and password. attachView
 * stores the view and hands the presenter to the executor. run calls the login service, builds a
 * bundle from the response and posts the outcome through MainThread.
 */
package com.ellaren.domain.presenter;

import android.os.Bundle;

import com.ellaren.domain.service.FacebookLoginService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class ServiceRequestPresenter extends PresenterBase
    implements Interactor, ServiceRequestContract {

  private String host;
  private String username;
  private String password;

  private final ThreadExecutor registry;
  private final MainThread mainThread;
  private ServiceRequestView view;

  @Inject
  ServiceRequestPresenter(ThreadExecutor myRegistry, MainThread myMainThread) {
    registry = myRegistry;
    mainThread = myMainThread;
  }

  @Override
  public void setParams(String myHost, String myUsername, String myPassword) {
    host = myHost;
    username = myUsername;
    password = myPassword;
  }

  @Override public void attachView(ServiceRequestView myView) {
    requireCallback(myView);
    this.view = myView;
    // Set params first, because execute(this) schedules run, which reads host, username and
    // password.
    registry.execute(this);
  }

  @Override public void run() {
    try {
      final JsonNode rootNode = FacebookLoginService
          .loginWithFacebook(view.getContext(), host, username, password);

      // The error codes tell the failures apart: 404 for no response, 505 when the response yields
      // no bundle, and -1 for any exception.
      if (rootNode != null) {
        // Host and username go into the bundle builder along with the response; the password does
        // not.
        final Bundle bundle = LoginResponseHandler
            .buildLoginBundle(view.getContext(), rootNode, host, username, true);

        if (bundle != null) {
          postResult(bundle);
        } else {
          postError(HttpURLConnection.HTTP_VERSION);
        }
      } else {
        postError(HttpURLConnection.HTTP_NOT_FOUND);
      }
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
      postError(-1);
    }
  }

  private void postResult(final Bundle result) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showResult(result);
      }
    });
  }

  private void postError(final int errorCode) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showError(errorCode);
      }
    });
  }
}
