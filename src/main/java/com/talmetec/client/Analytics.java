package com.talmetec.client;

import android.content.Context;

import br.com.virtualcamera.R;

import com.talmetec.payload.AnalyticsLogger;
import com.talmetec.payload.IdentifyPayload;
import com.talmetec.payload.PayloadHandler;
import com.talmetec.payload.ScreenPayload;
import com.talmetec.payload.TrackPayload;

/**
 * Entry point of the analytics client. Every call becomes a payload that is handed, on the
 * calling thread, to the payload handlers; the built-in handler writes it to the AnalyticsLogger.
 * Nothing is sent over the network.
 */
public class Analytics {

    /**
     * Later constants log more: NONE logs nothing, INFO logs payloads and errors, DEBUG and
     * VERBOSE add detail.
     */
    public enum LogLevel {
        NONE, INFO, DEBUG, VERBOSE
    }

    /**
     * Logs every payload it receives.
     */
    static final PayloadHandler.PayloadHandlerFactory LOGGING_FACTORY = new PayloadHandler.PayloadHandlerFactory() {
        @Override
        public PayloadHandler<?> create(Settings settings, final Analytics analytics) {
            return new PayloadHandler<Void>() {
                @Override
                public void onIdentify(IdentifyPayload payload) {
                    analytics.logger.info("%s", payload);
                }

                @Override
                public void onTrack(TrackPayload payload) {
                    analytics.logger.info("%s", payload);
                }

                @Override
                public void onScreen(ScreenPayload payload) {
                    analytics.logger.info("%s", payload);
                }
            };
        }
    };

    private static volatile Analytics singleton;

    private final AnalyticsClient client;
    private final AnalyticsLogger logger;
    private final PayloadHandler<?> handler;

    Analytics(Settings settings) {
        this.client = new AnalyticsClient();
        this.logger = new AnalyticsLogger(settings.getLogLevel());
        this.handler = LOGGING_FACTORY.create(settings, this);
    }

    /**
     * The global instance; built with the app's write key if none has been set yet.
     */
    public static Analytics with(Context context) {
        if (singleton == null) {
            synchronized (Analytics.class) {
                if (singleton == null) {
                    singleton = new Builder(context, context.getString(R.string.analytics_write_key)).build();
                }
            }
        }
        return singleton;
    }

    public static void setSingletonInstance(Analytics analytics) {
        synchronized (Analytics.class) {
            singleton = analytics;
        }
    }

    public void track(String event, Properties properties) {
        handler.onTrack(new TrackPayload(client, null, event, properties != null ? properties : new Properties()));
    }

    public void screen(String category, String name, Properties properties) {
        handler.onScreen(new ScreenPayload(client, null, category, name, properties != null ? properties : new Properties()));
    }

    public void identify(String userId, Traits traits, Options options) {
        client.identify(userId, traits);
        handler.onIdentify(new IdentifyPayload(client, options, traits));
    }

    public static class Builder {

        private final String writeKey;

        /**
         * The context is not kept: nothing is stored or sent, so only the write key is needed.
         */
        public Builder(Context context, String writeKey) {
            this.writeKey = writeKey;
        }

        public Analytics build() {
            return new Analytics(new Settings(writeKey, LogLevel.INFO));
        }
    }
}
