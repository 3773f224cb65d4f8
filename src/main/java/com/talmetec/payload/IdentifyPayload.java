/*
 * Builds an identify payload by passing the identify type, client and options to Payload and
 * storing the given traits under the traits key.
 */
package com.talmetec.payload;

import com.talmetec.client.AnalyticsClient;
import com.talmetec.client.Options;
import com.talmetec.client.Traits;

/**
 * Payload for the identify call, which carries the user's traits.
 */
public class IdentifyPayload extends Payload {

    public IdentifyPayload(AnalyticsClient client, Options options, Traits traits) {
        super(Payload.Type.identify, client, options);
        put("traits", traits);
    }

    @Override
    public String toString() {
        return "IdentifyPayload{\"userId=\"" + getUserId() + "\"}";
    }

}
