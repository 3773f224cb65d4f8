/*
 * Creates an account by POSTing name, email and password, nested under "user", to the
 * createAccount route with null as the token argument. A failure to build the JSON body makes the
 * method return null; the trace is printed only when Logger.enabled is set.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpService {

    public static JsonNode createAccount(Context context, String name, String email, String password) {
        JsonNode result = null;
        try {
            JSONObject userObj = new JSONObject();
            userObj.put("name", name);
            userObj.put("email", email);
            userObj.put("password", password);

            JSONObject postData = new JSONObject();
            postData.put("user", userObj);

            result = ApiClient.post(context, "https://app.example/mobile/createAccount", null, postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
