/*
 * Dagger factory that builds a new LoginNavigator on each get(), passing in the Activity from the
 * provider and then running member injection on the result. Both dependencies are checked by
 * assert, which works only when JVM assertions are on.
 */
package com.ellaren.core;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNavigatorFactory implements Factory {
    private final MembersInjector<LoginNavigator> membersInjector;

    private final Provider<Activity> provider;

    @Override
    public Object get() {
        return newInstance();
    }

    public LoginNavigatorFactory(
            MembersInjector<LoginNavigator> membersInjector,
            Provider<Activity> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public LoginNavigator newInstance() {
        // The provider is queried on every call, so each navigator is bound to whichever Activity
        // the provider supplies at that moment.
        LoginNavigator loginNavigator = new LoginNavigator(provider.get());
        membersInjector.injectMembers(loginNavigator);
        return loginNavigator;
    }

    public static Factory<LoginNavigator> create(
            MembersInjector<LoginNavigator> membersInjector,
            Provider<Activity> provider) {
        return new LoginNavigatorFactory(membersInjector, provider);
    }
}
