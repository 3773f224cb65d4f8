package com.talmetec.payload;

import com.talmetec.client.AnalyticsClient;
import com.talmetec.client.Options;

import java.util.LinkedHashMap;

/**
 * One analytics call as a map of values. The type, the current user id and the options are set
 * here; each subclass adds the values of its own call.
 */
public abstract class Payload extends LinkedHashMap<String, Object> {

    public enum Type {
        alias, group, identify, screen, track
    }

    protected Payload(Type type, AnalyticsClient client, Options options) {
        put("type", type);
        put("userId", client != null ? client.getUserId() : null);
        put("options", options);
    }

    public String getUserId() {
        return getString("userId");
    }

    /**
     * Null when the key is absent or holds null; any other value as its string form.
     */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }
}
