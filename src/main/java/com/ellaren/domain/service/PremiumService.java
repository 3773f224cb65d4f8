/*
 * Sends a premium token for a user. The session token authenticates the call, while premiumToken
 * travels in the body as "token" next to "userid". JSONException is not caught and reaches the
 * caller.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumService {

    public static JsonNode updatePremium(Context context, int userId, String token, String premiumToken)
            throws JSONException {
        JsonNode result;
        JSONObject postData = new JSONObject();
        postData.put("token", premiumToken);
        postData.put("userid", userId);

        result = ApiClient.post(context, "https://app.example/api/mobile/users/premium", token, postData);

        return result;
    }

}
