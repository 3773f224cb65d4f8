/*
 * Runs a two-stage sign-in. loadData starts a FacebookLoginHelper session whose listener receives
 * the Facebook profile. A complete profile then feeds name, e-mail and id to a
 * ServiceRequestContract use case, whose callback reports the final result. The view must be
 * attached before loadData, since the activity provider and every outcome handler read it. The
 * host must forward onActivityResult so the session's CallbackManager can finish the Facebook
 * step. Name, e-mail and id survive state saves through saveState and restoreState.
 */
package com.ellaren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.virtualcamera.R;

import com.ellaren.domain.presenter.ServiceRequestContract;
import com.ellaren.util.FacebookLoginHelper;
import com.ellaren.util.Logger;
import com.facebook.CallbackManager;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginPresenterImpl implements FacebookLoginPresenter {
  private FacebookLoginView view;
  private ServiceRequestContract useCase;
  private String name;
  private String email;
  private String facebookId;
  private Bundle savedState;
  private FacebookLoginHelper session;
  /**
   * Turns helper events into view updates. A profile missing any of name, email or id, or one that
   * fails to parse, is shown as facebook_error. An authentication failure is shown as
   * facebook_error_auth, and a cancel as facebook_cancel_auth.
   */
  private FacebookLoginHelper.LoginListener loginListener = new FacebookLoginHelper.LoginListener() {
    @Override
    public void onProfileLoaded(JSONObject user) {
      try {
        // All three keys are checked first because JSONObject.getString throws on a missing key.
        // For example, a profile with name and id but no email goes straight to
        // onProfileUnavailable and leaves all three fields as they were.
        if (!user.has("name") || !user.has("email") || !user.has("id")) {
          onProfileUnavailable();
        } else {
          name = user.getString("name");
          email = user.getString("email");
          facebookId = user.getString("id");
          login();
        }
      } catch (JSONException e) {
        if (Logger.enabled) {
          e.printStackTrace();
        }
        onProfileUnavailable();
      }
    }

    @Override public void onProfileUnavailable() {
      // The outer class name is required because this listener's own no-argument onLoginError
      // hides the outer onLoginError(int) from an unqualified call.
      FacebookLoginPresenterImpl.this.onLoginError(R.string.facebook_error);
    }

    @Override public void onLoginError() {
      FacebookLoginPresenterImpl.this.onLoginError(R.string.facebook_error_auth);
    }

    @Override public void onLoginCancel() {
      Logger.log("onCancel auth");
      onLoginCancelled(R.string.facebook_cancel_auth);
    }
  };
  /**
   * Reads the activity from the view on every request, so the helper gets the activity of
   * whichever view is attached at that time.
   */
  private FacebookLoginHelper.ActivityProvider activityProvider = new FacebookLoginHelper.ActivityProvider() {
    @Override public AppCompatActivity getActivity() {
      return view.getActivity();
    }
  };
  /**
   * Receives the second-stage result from the use case. Its context is the application context of
   * the view's activity, not the activity itself.
   */
  private ServiceRequestContract.ServiceRequestView useCaseCallback = new ServiceRequestContract.ServiceRequestView() {
    @Override public void showResult(Bundle result) {
      onLoginSuccess(result);
    }

    @Override public void showError(int errorCode) {
      onLoginError(errorCode);
    }

    @Override public Context getContext() {
      return view.getActivity().getApplicationContext();
    }
  };

  @Inject FacebookLoginPresenterImpl(ServiceRequestContract useCase) {
    this.useCase = useCase;
  }

  @Override
  public void attachView(FacebookLoginView view) {
    this.view = view;
  }

  /**
   * Nothing is forwarded before loadData has created a session, when the session has no
   * CallbackManager, or when data is null. Any exception from forwarding is caught and printed
   * only if Logger.enabled is set, and no view update follows from the catch.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      if (session != null) {
        CallbackManager callbackManager = session.getCallbackManager();
        if (callbackManager != null && data != null) {
          callbackManager.onActivityResult(requestCode, resultCode, data);
        }
      }
    } catch (Exception error) {
      if (Logger.enabled) {
        error.printStackTrace();
      }
    }
  }

  /**
   * Sends whichever name, email and id are held at the time, including values set by restoreState.
   * The outcome comes back through useCaseCallback.
   */
  @Override
  public void login() {
    useCase.setParams(name, email, facebookId);
    useCase.attachView(useCaseCallback);
  }

  @Override public void saveState(Bundle bundle) {
    putIfNotNull(bundle, name, "name");
    putIfNotNull(bundle, email, "email");
    putIfNotNull(bundle, facebookId, "facebook_id");
  }

  @Override public void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      name = savedInstanceState.getString("name");
      email = savedInstanceState.getString("email");
      facebookId = savedInstanceState.getString("facebook_id");
    }
  }

  private void putIfNotNull(Bundle bundle, String item, String key) {
    if (item != null) {
      bundle.putString(key, item);
    }
  }

  @Override public void loadData() {
    startFacebookSession();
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
   * Each call replaces the session with a new helper, so onActivityResult reaches only the latest
   * session's CallbackManager.
   */
  private void startFacebookSession() {
    session = new FacebookLoginHelper();
    session.login(loginListener, activityProvider);
  }

  /**
   * While the view is active, a null result is reported as the generic facebook_error instead of a
   * sign-in.
   */
  private void onLoginSuccess(Bundle result) {
    if (view.isActive()) {
      savedState = result;
      if (result != null) {
        view.showSignedIn(result);
      } else {
        view.showError(R.string.facebook_error);
      }
    }
  }

  private void onLoginCancelled(int messageRes) {
    if (view.isActive()) {
      view.showCancelled(messageRes);
    }
  }

  private void onLoginError(int messageRes) {
    if (view.isActive()) {
      view.showError(messageRes);
    }
  }
}
