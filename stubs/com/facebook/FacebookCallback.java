/*
 * Stand-in for the Facebook Android SDK's FacebookCallback (facebook-android-sdk 4.x): the outcome of a sign-in or
 * share.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
