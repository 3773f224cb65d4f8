/*
 * Stand-in for the Facebook Android SDK's AccessToken (facebook-android-sdk 4.x): the token of the signed-in
 * user, with the profile that user gave at sign-in (the stand-in's Graph "me" answers from it).
 */
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    final JSONObject profile;

    public AccessToken(String token, String userId, JSONObject profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
