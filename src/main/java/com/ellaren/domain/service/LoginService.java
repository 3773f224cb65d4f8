/*
 * Logs in with email and password by POSTing them, nested under a "user" object, to the auth route
 * with null as the token argument. A JSONException while building the body makes the method return
 * null; its trace is printed only when Logger.enabled is set.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginService {

    public static JsonNode login(Context context, String email, String password) {
        JsonNode result = null;
        try {
            JSONObject userObj = new JSONObject();
            userObj.put("email", email);
            userObj.put("password", password);

            JSONObject postData = new JSONObject();
            postData.put("user", userObj);

            result = ApiClient.post(context, "https://app.example/mobile/auth", null, postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
