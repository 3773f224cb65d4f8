/*
 * Track payload that stores an event name and its properties under the event and properties keys,
 * with getEvent reading the name back as a string.
 */
package com.talmetec.payload;

import com.talmetec.client.AnalyticsClient;
import com.talmetec.client.Options;
import com.talmetec.client.Properties;

/**
 * Payload for the track call: an event name with optional properties.
 */
public class TrackPayload extends Payload {

    public TrackPayload(AnalyticsClient client, Options options, String event, Properties properties) {
        super(Payload.Type.track, client, options);
        put("event", event);
        put("properties", properties);
    }

    public String getEvent() {
        return getString("event");
    }

    @Override
    public String toString() {
        return "TrackPayload{event=\"" + getEvent() + "\"}";
    }

}
