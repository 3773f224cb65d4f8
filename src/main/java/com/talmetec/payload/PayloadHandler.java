/*
 * Base class for analytics receivers: each lifecycle and payload callback is an empty default, so
 * subclasses override only the events they handle.
 */
package com.talmetec.payload;

import android.app.Activity;
import android.os.Bundle;

import com.talmetec.client.Analytics;
import com.talmetec.client.Settings;

/**
 * Receives analytics events; every callback does nothing unless overridden.
 */
public abstract class PayloadHandler<T> {
    public void onActivityCreated(Activity activity, Bundle bundle) {}
    public void onIdentify(IdentifyPayload payload) {}
    public void onGroup(GroupPayload payload) {}
    public void onTrack(TrackPayload payload) {}
    public void onAlias(AliasPayload payload) {}
    public void onScreen(ScreenPayload payload) {}
    public void onFlush() {}
    public void onDestroy() {}



    /**
     * Builds a handler from the given Settings and the Analytics instance it serves.
     */
    public interface PayloadHandlerFactory {
        PayloadHandler<?> create(Settings settings, Analytics analytics);
    }
}
