/*
 * Stand-in for the Facebook Android SDK's FacebookException (facebook-android-sdk 4.x): the error of a sign-in,
 * Graph request or share.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
