/*
 * Requests password recovery by POSTing only the email, as a flat field rather than nested under
 * "user", with null as the token argument. A JSONException while building the body makes it return
 * null, printing the trace only when Logger.enabled is set.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordRecoveryService {

    public static JsonNode recoverPassword(Context context, String email) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("email", email);

            result = ApiClient.post(context, "https://app.example/api/mobile/recoveryPassword", null, postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
