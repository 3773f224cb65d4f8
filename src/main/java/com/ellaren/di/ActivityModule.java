/*
 * Dagger module that exposes one Activity given at construction and binds two Navigator
 * implementations: SupportNavigator unqualified and AccountNavigator under the name "account".
 */
package com.ellaren.di;

import android.app.Activity;

import com.ellaren.core.AccountNavigator;
import com.ellaren.core.Navigator;
import com.ellaren.core.SupportNavigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity getActivity() {
        return activity;
    }

    @Provides
    Navigator bindHostFromActivity(SupportNavigator host) {
        return host;
    }

    @Provides
    @Named("account")
    Navigator bindHostFromInstance(AccountNavigator host) {
        return host;
    }
}
