/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central):
 * a migration steps the schema from the stored version and returns the version reached.
 */
package io.realm;

public interface RealmMigration {

    long execute(Realm realm, long version);
}
