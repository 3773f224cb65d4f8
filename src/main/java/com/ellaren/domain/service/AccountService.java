/*
 * Builds JSON bodies from a user's profile, a password pair or a camera location and POSTs them
 * through ApiClient, returning the parsed JsonNode reply. Each method catches JSONException thrown
 * while building its body and then returns null. The stack trace is printed only when
 * Logger.enabled is set.
 */
package com.ellaren.domain.service;

import android.content.Context;
import android.location.Location;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.model.User;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountService {

    /**
     * Name, email and nickname are always sent together, so each call sends all three of the
     * User's current values. The User's own token goes to ApiClient as the auth argument.
     */
    public static JsonNode updateUser(Context context, User user) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("name", user.getName());
            postData.put("email", user.getEmail());
            postData.put("nickname", user.getNickname());

            result = ApiClient.post(context, "https://app.example/api/mobile/updateUser", user.getToken(), postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;

    }

    /**
     * The current password goes in the same body as the new one, under the keys "currentPassword"
     * and "newPassword".
     */
    public static JsonNode changePassword(Context context, User user, String currentPassword, String newPassword) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("newPassword", newPassword);
            postData.put("currentPassword", currentPassword);

            result = ApiClient.post(context, "https://app.example/api/mobile/changePassword", user.getToken(), postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Unlike the methods above, the token comes in as a parameter rather than from a User.
     * org.json's put rejects a NaN or infinite double with JSONException, so such coordinates
     * return null before any request is sent.
     */
    public static JsonNode updateCameraLocation(Context context, int cameraId, String token, Location location) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("camera", cameraId);
            postData.put("latitude", location.getLatitude());
            postData.put("longitude", location.getLongitude());

            String url = "https://app.example/api/mobile/updateCameraLocation";

            result = ApiClient.post(context, url, token, postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }

        return result;
    }
}
