/*
 * Logs formatted messages to logcat under the Analytics tag, gated by a fixed LogLevel chosen at
 * construction. Each method calls String.format only after its level check passes, so disabled
 * messages cost no formatting.
 */
package com.talmetec.payload;

import android.util.Log;

import com.talmetec.client.Analytics;

/**
 * Writes messages to logcat under the "Analytics" tag when the configured log level allows it.
 */
public final class AnalyticsLogger {
    public final Analytics.LogLevel level;

    public AnalyticsLogger(Analytics.LogLevel level) {
        this.level = level;
    }

    public void verbose(String message, Object... args) {
        if (isLoggable(Analytics.LogLevel.VERBOSE)) Log.v("Analytics", String.format(message, args));
    }

    public void info(String message, Object... args) {
        if (isLoggable(Analytics.LogLevel.INFO)) Log.i("Analytics", String.format(message, args));
    }

    public void debug(String message, Object... args) {
        if (isLoggable(Analytics.LogLevel.DEBUG)) Log.d("Analytics", String.format(message, args));
    }

    public void error(Throwable e, String message, Object... args) {
        if (isLoggable(Analytics.LogLevel.INFO))
            Log.e("Analytics", String.format(message, args), e);
    }

    /**
     * A message is logged when the configured level's ordinal is at least the message level's
     * ordinal, so a level declared later in LogLevel enables every level declared before it.
     */
    protected boolean isLoggable(Analytics.LogLevel level) {
        return this.level.ordinal() >= level.ordinal();
    }

}
