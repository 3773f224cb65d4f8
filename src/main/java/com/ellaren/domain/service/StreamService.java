/*
 * Publishes a stream as a camera, and looks up the stream server for a device, both as
 * authenticated POSTs that return ApiClient's parsed reply. publishStream puts stream, location,
 * naming, visibility, premium and optional channel data into one body. getServerByDevice sends
 * only the device id.
 */
package com.ellaren.domain.service;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamService {

    /**
     * stream, location and user are used without null checks. A NaN or infinite coordinate makes
     * org.json throw JSONException, which is caught, so the method returns null before any request
     * is sent.
     */
    public static JsonNode publishStream(Context context,
                                         Stream stream,
                                         Location location,
                                         String cameraName,
                                         User user,
                                         boolean isPublic,
                                         String rtspUrl,
                                         int cameraType,
                                         String deviceId,
                                         ArrayList<Channel> channels,
                                         boolean isPremium) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("streamName", stream.getStreamName());
            postData.put("streamServer", stream.getStreamServer());
            postData.put("cameraType", cameraType);
            postData.put("latitude", location.getLatitude());
            postData.put("longitude", location.getLongitude());
            postData.put("cameraName", cameraName);
            postData.put("isPublic", isPublic);
            // rtspUrl goes through Uri.parse instead of being sent as the raw string.
            postData.put("streamRTSP", Uri.parse(rtspUrl));
            // The user's token is both a field in the body and the auth argument of the POST
            // below.
            postData.put("token", user.getToken());
            postData.put("deviceId", deviceId);
            postData.put("premium", isPremium);

            // A null list leaves out the "channels" key, while an empty list sends an empty array.
            // Only channel names are sent, so two channels give ["a","b"].
            if (channels != null) {
                JSONArray jsonArray = new JSONArray();
                for (Channel c : channels) {
                    jsonArray.put(c.getName());
                }
                postData.put("channels", jsonArray);
            }

            String url = "https://app.example/api/mobile/publish";

            result = ApiClient.post(context, url, user.getToken(), postData);
        } catch (JSONException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    public static JsonNode getServerByDevice(Context context, String deviceId, String token) {
        JsonNode result = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("deviceId", deviceId);

            result = ApiClient.post(context, "https://app.example/api/mobile/getServerByDevice", token, postData);
        } catch (Exception ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
