package com.ellaren.core.http;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.util.Logger;
import com.ellaren.util.MapperHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;

/**
 * Sends the services' requests on the application's shared OkHttp client and reads every reply as
 * JSON. The session token travels as the header "Authorization: Token &lt;token&gt;".
 */
public class ApiClient {

    /**
     * System property holding the base address (e.g. http://127.0.0.1:8080) that replaces
     * SERVER_URL. Without it every URL is sent unchanged.
     */
    public static final String SERVER_URL_PROPERTY = "app.server.url";

    private static final String SERVER_URL = "https://app.example";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static JsonNode get(Context context, String url) throws IOException {
        return get(context, url, null);
    }

    /**
     * The reply body is parsed whatever the status code, since the server reports failures as
     * JSON too. IOException reaches the caller.
     */
    public static JsonNode get(Context context, String url, String token) throws IOException {
        Request.Builder builder = new Request.Builder().url(resolve(url));
        if (token != null) {
            builder.header("Authorization", "Token " + token);
        }
        return execute(context, builder.get().build());
    }

    /**
     * token may be null for the calls made before login. Every failure gives null.
     */
    public static JsonNode post(Context context, String url, String token, JSONObject body) {
        JsonNode result = null;
        try {
            Request.Builder builder = new Request.Builder().url(resolve(url));
            if (token != null) {
                builder.header("Authorization", "Token " + token);
            }
            builder.post(RequestBody.create(JSON, body.toString()));
            result = execute(context, builder.build());
        } catch (IOException ex) {
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    private static JsonNode execute(Context context, Request request) throws IOException {
        OkHttpClient client = ((EllarenApplication) context.getApplicationContext()).getHttpClient();
        Response response = client.newCall(request).execute();
        String text = response.body().string();
        return MapperHolder.MapperSingleton.INSTANCE.getMapper().readTree(text);
    }

    private static String resolve(String url) {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server != null && !server.isEmpty() && url.startsWith(SERVER_URL)) {
            return server + url.substring(SERVER_URL.length());
        }
        return url;
    }
}
