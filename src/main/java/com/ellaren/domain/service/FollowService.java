/*
 * Follows or unfollows another user by POSTing that user's id with the caller's token; the two
 * methods differ only in their route. Neither method catches anything, so a JSONException from
 * building the body reaches the caller.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowService {

    public static JsonNode followUser(Context context, String token, String userId)
            throws JSONException {
        JsonNode result;
        JSONObject postData = new JSONObject();
        // With org.json, put with a null value removes the key, so a null userId sends a body
        // without "userId".
        postData.put("userId", userId);

        final String route = "https://app.example/api/mobile/users/follow";
        result = ApiClient.post(context, route, token, postData);

        return result;
    }

    public static JsonNode unfollowUser(Context context, String token, String userId)
            throws JSONException {
        JsonNode result;
        JSONObject postData = new JSONObject();
        postData.put("userId", userId);

        final String route = "https://app.example/api/mobile/users/unfollow";
        result = ApiClient.post(context, route, token, postData);

        return result;
    }

}
