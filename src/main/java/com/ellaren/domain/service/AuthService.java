/*
 * Runs two authenticated GET calls that pass the token to ApiClient and return its parsed reply
 * unchanged. An IOException from ApiClient.get reaches the caller.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class AuthService {

    public static JsonNode checkAuth(Context context, String token) throws IOException {
        // This route sits under /mobile/auth, not /api, the same prefix the login POST uses.
        final String route = "https://app.example/mobile/auth/check";
        JsonNode result = ApiClient.get(context, route, token);

        return result;
    }

    public static JsonNode getWhitelabel(Context context, String token) throws IOException {
        final String route = "https://app.example/api/mobile/users/whitelabel";
        JsonNode result = ApiClient.get(context, route, token);

        return result;
    }


}
