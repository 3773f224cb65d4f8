/*
 * Runs a Facebook login and then fetches the user's profile, reporting each outcome to a
 * LoginListener. login registers loginCallback and asks for read permissions. A successful result
 * stores the LoginResult and sends a Graph "me" request, whose callback hands the profile JSON, or
 * its absence, to the same listener. The host activity must pass its activity results to the
 * manager from getCallbackManager for the SDK to deliver the login outcome.
 */
package com.ellaren.util;

import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FacebookLoginHelper {

    public interface LoginListener {
        void onProfileUnavailable();

        void onProfileLoaded(JSONObject json);

        void onLoginError();

        void onLoginCancel();
    }

    public interface ActivityProvider {
        android.support.v7.app.AppCompatActivity getActivity();
    }

    /**
     * Replaced on every login call; both callbacks read it when they fire.
     */
    private LoginListener listener;
    private ActivityProvider activityProvider;
    private LoginResult loginResult;


    private CallbackManager callbackManager;

    public FacebookLoginHelper() {
        callbackManager = CallbackManager.Factory.create();
    }


    public void login(LoginListener listener, ActivityProvider activityProvider) {
        try {
            Logger.log("AUTHORIZE");
            this.listener = listener;
            this.activityProvider = activityProvider;
            LoginManager loginManager = LoginManager.getInstance();
            // Registers on the shared LoginManager singleton with this helper's callback manager
            // before starting the login.
            loginManager.registerCallback(callbackManager, loginCallback);
            List<String> permissions = new ArrayList<>();
            permissions.add("public_profile");
            permissions.add("email");
            loginManager.logInWithReadPermissions(this.activityProvider.getActivity(), permissions);
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
            // Any exception while starting, such as one from getActivity, is reported as a login
            // error.
            this.listener.onLoginError();
        }
    }

    private FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLogin(loginResult);
        }

        @Override
        public void onCancel() {
            Logger.log("AUTH CANCEL");
            listener.onLoginCancel();
        }

        @Override
        public void onError(FacebookException e) {
            if (e != null && Logger.enabled) {
                e.printStackTrace();
            }
            listener.onLoginError();
        }

        public void handleLogin(LoginResult loginResult) {
            Logger.log("AUTH SUCCESS!");
            FacebookLoginHelper.this.loginResult = loginResult;
            requestProfile();
        }
    };

    private GraphRequest.GraphJSONObjectCallback profileCallback = new GraphRequest.GraphJSONObjectCallback() {
        @Override
        public void onCompleted(JSONObject user, GraphResponse response) {
            // A null user object is reported as profile unavailable rather than as a login error.
            if (user != null) {
                listener.onProfileLoaded(user);
            } else {
                listener.onProfileUnavailable();
            }
        }
    };

    /**
     * Called only after a successful login; it needs loginResult set, asks for id, name and email,
     * and answers asynchronously through profileCallback.
     */
    private void requestProfile() {
        Logger.log("LOGIN");

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                profileCallback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }
}
