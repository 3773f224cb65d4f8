/*
 * Application entry point. On creation it builds and caches the dependency component and injects
 * its own presenter through it. It then starts the image-loading, social and analytics libraries,
 * sets up the Realm configuration, and registers itself as the presenter's view. It also receives
 * push messages and registration ids, handing messages to the notification helper and registration
 * ids to the presenter. A process-wide HTTP client and a lazily built Realm configuration are
 * exposed to the rest of the app.
 */
package com.ellaren;

import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import br.com.virtualcamera.R;

import com.a.a.g;
import com.talmetec.client.Analytics;
import com.ellaren.di.AppModule;
import com.ellaren.di.SingletonBindingModule;
import com.ellaren.di.component.AppComponent;
import com.ellaren.di.component.DaggerAppComponent;
import com.ellaren.domain.migration.AppRealmMigration;
import com.ellaren.ui.notification.PushNotificationHelper;
import com.ellaren.ui.presenter.ForgotPasswordContract;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.Tracker;
import com.squareup.okhttp.OkHttpClient;

import eu.inloop.easygcm.GcmListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EllarenApplication extends MultiDexApplication implements ForgotPasswordContract.ForgotPasswordView, GcmListener {

    /**
     * Static and volatile so that one client is shared across the process, and its publication is
     * visible to every thread in the double-checked lock below.
     */
    private static volatile OkHttpClient okHttpClient = null;
    private boolean initialized = false;
    public HashMap<Object, Tracker> trackers = new HashMap<Object, Tracker>();

    private RealmConfiguration realm;

    @Inject
    ForgotPasswordContract presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        initialized = true;
        // Injection must come before the presenter check at the end of onCreate, because presenter
        // stays null until the component fills it.
        buildComponent().inject(this);
        Fresco.initialize(getApplicationContext());
        g.a(this);
        FacebookSdk.sdkInitialize(this);
        initAnalytics();
        initRealm();
        // The view is attached only after every library and the Realm setup above have run.
        if (presenter != null)
            presenter.setView(this);
    }

    @Override
    public void onTerminate() {
        initialized = false;
        Fresco.shutDown();
        super.onTerminate();
    }

    @Override
    public void onMessage(String from, Bundle data) {
        PushNotificationHelper.showNotification(this, data);
    }

    @Override
    public void sendRegistrationIdToBackend(String registrationId) {
        if (presenter != null) {
            // The registration id is passed to setEmail and then loadData runs; if no presenter
            // was injected, the id is dropped.
            presenter.setEmail(registrationId);
            presenter.loadData();
        }
    }

    @Override
    public boolean isActive() {
        // True from the start of onCreate until onTerminate.
        return initialized;
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    private AppComponent component;

    /**
     * Returns null until onCreate has called buildComponent.
     */
    public AppComponent getComponent() {
        return component;
    }

    private AppComponent buildComponent() {
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .singletonBindingModule(new SingletonBindingModule())
                    .build();
        }
        return component;
    }

    private void initAnalytics() {
        Analytics.Builder builder = new Analytics.Builder(
                getApplicationContext(), getResources().getString(R.string.analytics_write_key));

        Analytics analytics = builder.build();
        // set the global instance of the library
        Analytics.setSingletonInstance(analytics);
    }

    public void initRealm() {
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder(this);
        realmConfigBuilder.name("ellaren_db_1");
        // Schema version 10 together with AppRealmMigration lets Realm upgrade files with an older
        // schema; migrateRealm then applies the migration right away at startup.
        realmConfigBuilder.schemaVersion(10);
        realmConfigBuilder.migration(new AppRealmMigration());
        realm = realmConfigBuilder.build();
        Realm.migrateRealm(realm, new AppRealmMigration());
    }

    public RealmConfiguration getRealm() {
        // Builds the configuration on demand if it is requested before onCreate has run initRealm.
        if (this.realm == null)
            initRealm();

        return this.realm;
    }

    /**
     * Creates a default http okHttpClient, if necessary, and caches it.
     *
     * @return the http okHttpClient
     */
    public OkHttpClient getHttpClient() {
        if (okHttpClient == null) {
            synchronized (OkHttpClient.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient();
                    okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    okHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
                }
            }
        }
        return okHttpClient;
    }


}
