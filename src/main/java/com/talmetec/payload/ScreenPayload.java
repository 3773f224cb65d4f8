/*
 * Screen payload that stores category, name and properties under same-named keys; category and
 * name are read back through getString.
 */
package com.talmetec.payload;

import com.talmetec.client.AnalyticsClient;
import com.talmetec.client.Options;
import com.talmetec.client.Properties;

/**
 * Payload for the screen call.
 */
public class ScreenPayload extends Payload {

    /**
     * The base constructor runs first with the screen type, then the three values are put; null
     * arguments are passed to put unchanged.
     */
    public ScreenPayload(AnalyticsClient client, Options options, String category, String name, Properties properties) {
        super(Payload.Type.screen, client, options);
        put("category", category);
        put("name", name);
        put("properties", properties);
    }

    public String getCategory() {
        return getString("category");
    }

    public String getName() {
        return getString("name");
    }

    @Override
    public String toString() {
        return "ScreenPayload{name=\"" + getName() + ",category=\"" + getCategory() + "\"}";
    }

}
