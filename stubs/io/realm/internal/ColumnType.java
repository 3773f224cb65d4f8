/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central):
 * the type of a schema column.
 */
package io.realm.internal;

public enum ColumnType {
    BOOLEAN, INTEGER, FLOAT, DOUBLE, STRING, BINARY, DATE
}
