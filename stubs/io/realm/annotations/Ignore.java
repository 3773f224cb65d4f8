/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central):
 * marks a field that Realm does not store.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
