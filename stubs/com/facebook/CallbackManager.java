/*
 * Stand-in for the Facebook Android SDK's CallbackManager (facebook-android-sdk 4.x): the activity hands its
 * results to it, and it passes them to the sign-in that waits for them.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
