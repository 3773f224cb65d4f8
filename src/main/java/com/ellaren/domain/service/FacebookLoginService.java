/*
 * Logs in with a Facebook identity by POSTing name, email and Facebook id, nested under "user", to
 * the same auth route that LoginService uses.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginService {

    public static JsonNode loginWithFacebook(Context context, String name, String email, String facebookId) {
        JsonNode result = null;
        try {
            JSONObject userObj = new JSONObject();
            userObj.put("name", name);
            userObj.put("email", email);
            userObj.put("facebook_id", facebookId);
            // Every Facebook login carries this fixed platform value.
            userObj.put("plataforma", "android");

            JSONObject postData = new JSONObject();
            postData.put("user", userObj);

            // Null is passed as the token argument. A JSONException while building the body makes
            // the method return null.
            result = ApiClient.post(context, "https://app.example/mobile/auth", null, postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
