/*
 * Fetches the camera list with one token-authenticated GET, returning ApiClient's parsed reply and
 * letting IOException propagate.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class CamerasService {

    public static JsonNode getCameras(Context context, String token) throws IOException {
        final String route = "https://app.example/api/mobile/cameras";

        return ApiClient.get(context, route, token);
    }
}
