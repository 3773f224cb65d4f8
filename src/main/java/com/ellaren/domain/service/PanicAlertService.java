/*
 * Triggers a panic alert for one camera with an authenticated GET whose path ends in the camera
 * id, so camera 12 gives ".../panicAlert/12". IOException propagates to the caller.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class PanicAlertService {

    public static JsonNode sendPanicAlert(Context context, int cameraId, String token)
            throws IOException {
        final String route = "https://app.example/api/mobile/panicAlert/" + String.valueOf(cameraId);
        JsonNode result = ApiClient.get(context, route, token);

        return result;

    }

}
