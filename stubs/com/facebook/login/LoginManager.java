/*
 * Stand-in for the Facebook Android SDK's LoginManager (facebook-android-sdk 4.x, which signs in through
 * Facebook's app or site): it never signs in on its own. logInWithReadPermissions starts the sign-in screen for
 * a result (intent action ACTION_LOGIN, request code LOGIN_REQUEST_CODE); whoever plays that screen answers
 * through the activity's onActivityResult and the CallbackManager: RESULT_OK with the extras "access_token",
 * "user_id" and the profile fields ("name", "email") is a sign-in, RESULT_CANCELED a cancel, anything else an
 * error. A device without that screen makes the start throw.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return onLoginResult(resultCode, data, callback);
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        Bundle extras = data != null ? data.getExtras() : null;
        if (resultCode != Activity.RESULT_OK || extras == null || extras.getString("access_token") == null) {
            callback.onError(new FacebookException("Login failed"));
            return true;
        }
        JSONObject profile = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                if (!"access_token".equals(key) && !"user_id".equals(key)) {
                    profile.put(key, extras.get(key));
                }
            }
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
            return true;
        }
        AccessToken token = new AccessToken(extras.getString("access_token"), extras.getString("user_id"), profile);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
        return true;
    }
}
