package com.ellaren.util;

import com.ellaren.ui.activity.AuthenticatorActivity;

/**
 * Base of the sign-in, tutorial and EasyCam setup screens: an AccountManager-answering activity
 * with the message and loading helpers, that remembers which action the user last tried.
 */
public abstract class CameraBaseActivity extends AuthenticatorActivity {

    /** The last attempted action, replayed when the user retries. */
    protected int position;

    /** The action waiting for the user's answer (e.g. the terms dialog) before it runs. */
    protected int pendingAction;
}
