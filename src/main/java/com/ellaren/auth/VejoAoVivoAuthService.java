/*
 * Bound service that builds a new AccountAuthenticator on each bind and returns its binder, so
 * AccountManager can reach it.
 */
package com.ellaren.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class VejoAoVivoAuthService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        AccountAuthenticator authenticator = new AccountAuthenticator(this);
        return authenticator.getIBinder();
    }
}
