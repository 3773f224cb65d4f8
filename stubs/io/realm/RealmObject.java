/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central):
 * the base class of every stored model. Objects of the stand-in are plain Java objects.
 */
package io.realm;

public abstract class RealmObject {
}
