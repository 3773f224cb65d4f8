/*
 * Registers a push-messaging token with the server and picks one of two routes depending on
 * whether the session token is null.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmTokenService {

    public static JsonNode saveGcmToken(Context context, String gcmToken, String token) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("gcmToken", gcmToken);
            // deviceType is always the constant 1 in this call.
            postData.put("deviceType", 1);

            String route = "https://app.example/api/gcm/saveGCMToken";
            // Any non-null token selects saveUserGCMToken. Null keeps saveGCMToken and is still
            // passed to ApiClient as the token argument.
            if (token != null) {
                route = "https://app.example/api/gcm/saveUserGCMToken";
            }

            result = ApiClient.post(context, route, token, postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
