/*
 * Sends read-only camera GET requests and returns ApiClient's parsed replies, letting IOException
 * propagate to callers. The timeline call also puts the device's current UTC offset, in minutes,
 * into its path.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

public class CameraService {

    /**
     * Takes the default time zone's offset at the current instant, so daylight saving is included.
     * For example, UTC-3 gives -10800000 ms, then -10800 s, then -180 minutes; integer division
     * truncates any leftover seconds.
     */
    private static Integer getTimezoneOffsetMinutes() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        int offsetMillis = tz.getOffset(cal.getTimeInMillis());
        int offsetSeconds = offsetMillis / 1000;
        int offsetMinutes = offsetSeconds / 60;

        return offsetMinutes;
    }

    /**
     * This is the only request in this class made without a token.
     */
    public static JsonNode getCamera(Context context, int cameraId)
            throws IOException {
        final String route = "https://app.example/api/cameras/" + String.valueOf(cameraId);
        JsonNode result = ApiClient.get(context, route);

        return result;
    }

    public static JsonNode getTimelineRecords(Context context,
                                              int cameraId,
                                              String token,
                                              String day)
            throws IOException {
        // The path segments run camera id, offset, then day. For example, camera 7 at UTC-3 gives
        // ".../records/7/-180/" followed by day exactly as passed, with no encoding.
        final String route = "https://app.example/api/mobile/cameras/timeline/normal/records/" + String.valueOf(cameraId) + "/" + CameraService.getTimezoneOffsetMinutes() + "/" + day;
        JsonNode result = ApiClient.get(context, route, token);

        return result;
    }

    public static JsonNode initializeCamera(Context context, int cameraId, String token) throws IOException {
        final String route = "https://app.example/api/mobile/cameras/initialize/" + String.valueOf(cameraId);
        JsonNode result = ApiClient.get(context, route, token);

        return result;
    }

}
