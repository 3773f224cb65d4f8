/*
 * Reads the favorite cameras and marks one camera as a favorite, both authenticated with the
 * passed token. The getter lets IOException propagate, while the setter catches every Exception
 * and returns null instead.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import org.json.JSONObject;

public class FavoriteCameraService {

    public static JsonNode getFavoriteCameras(Context context, String token) throws IOException {
        final String route = "https://app.example/api/mobile/cameras/favorites";
        JsonNode result = ApiClient.get(context, route, token);

        return result;

    }

    public static JsonNode setFavoriteCamera(Context context, String token, int cameraId) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            // Only the numeric camera id is sent, under the key "camera", the same key
            // AccountService.updateCameraLocation uses.
            postData.put("camera", cameraId);

            result = ApiClient.post(context, "https://app.example/api/mobile/cameras/favorite", token, postData);
        } catch (Exception ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
