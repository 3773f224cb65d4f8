/*
 * Fetches the user's own cameras with one authenticated GET, returning the parsed reply and
 * letting IOException propagate.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class MyCamerasService {

    public static JsonNode getMyCameras(Context context, String token) throws IOException {
        final String route = "https://app.example/api/mobile/mycameras";

        return ApiClient.get(context, route, token);
    }

}
