/*
 * Stand-in for the Facebook Android SDK's GraphResponse (facebook-android-sdk 4.x): the answer of a Graph request.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return error != null ? "{GraphResponse error: " + error + "}" : "{GraphResponse " + jsonObject + "}";
    }
}
