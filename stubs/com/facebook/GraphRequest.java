/*
 * Stand-in for the Facebook Android SDK's GraphRequest (facebook-android-sdk 4.x, which asks graph.facebook.com):
 * only the "me" request, answered on the main thread from the profile the signed-in user gave, with the fields
 * the "fields" parameter names; without a token it answers no object.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || accessToken.profile == null) {
                    callback.onCompleted(null, new GraphResponse(null, "An active access token must be used"));
                    return;
                }
                JSONObject me = new JSONObject();
                try {
                    me.put("id", accessToken.getUserId());
                    String fields = parameters.getString("fields");
                    if (fields != null) {
                        for (String field : fields.split(",")) {
                            String name = field.trim();
                            if (accessToken.profile.has(name)) {
                                me.put(name, accessToken.profile.get(name));
                            }
                        }
                    }
                } catch (JSONException e) {
                    callback.onCompleted(null, new GraphResponse(null, e.getMessage()));
                    return;
                }
                callback.onCompleted(me, new GraphResponse(me, null));
            }
        });
    }
}
