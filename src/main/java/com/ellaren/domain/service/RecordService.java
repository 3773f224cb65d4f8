/*
 * Lists the caller's records or another user's records, and deletes a record. Each is an
 * authenticated GET whose IOException propagates to the caller.
 */
package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class RecordService {

    public static JsonNode getMyRecords(Context context, String token) throws IOException {
        final String route = "https://app.example/api/mobile/myrecords";
        JsonNode result = ApiClient.get(context, route, token);

        return result;

    }

    public static JsonNode getUserRecords(Context context, String token, String userId) throws IOException {
        // String.valueOf returns a String unchanged, or "null" for a null id, and that text
        // becomes the last path segment.
        final String route = "https://app.example/api/mobile/records/user/" + String.valueOf(userId);
        JsonNode result = ApiClient.get(context, route, token);

        return result;

    }

    public static JsonNode deleteRecord(Context context, String token, String recordId) throws IOException {
        // Deletion is requested with GET, not POST, and the record id is appended to the path
        // exactly as given.
        final String route = "https://app.example/api/mobile/cameras/record/delete/" + String.valueOf(recordId);
        JsonNode result = ApiClient.get(context, route, token);

        return result;

    }
}
