package com.talmetec.client;

import java.util.LinkedHashMap;

/**
 * The values sent with a track or screen call.
 */
public class Properties extends LinkedHashMap<String, Object> {

    public Properties() {
    }

    public Properties putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
