package com.talmetec.client;

/**
 * What the payload handlers are built from: the project's write key and the log level.
 */
public class Settings {

    private final String writeKey;
    private final Analytics.LogLevel logLevel;

    Settings(String writeKey, Analytics.LogLevel logLevel) {
        this.writeKey = writeKey;
        this.logLevel = logLevel;
    }

    public Analytics.LogLevel getLogLevel() {
        return logLevel;
    }
}
