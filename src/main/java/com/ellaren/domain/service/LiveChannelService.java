/*
 * Fetches live channels with an authenticated GET. Every Exception is caught, so callers get null
 * on failure, with a stack trace printed only when Logger.enabled is set.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

public class LiveChannelService {

    public static JsonNode getLiveChannels(Context context, String token) {
        JsonNode result = null;
        try {
            result = ApiClient.get(context, "https://app.example/api/mobile/channels/live/", token);
        } catch (Exception ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
