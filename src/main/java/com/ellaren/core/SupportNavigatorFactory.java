/*
 * Dagger factory that builds a new SupportNavigator on each get(), using the Activity from the
 * provider, then runs member injection on it. Both constructor arguments are asserted non-null,
 * which takes effect only with JVM assertions enabled.
 */
package com.ellaren.core;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportNavigatorFactory implements Factory {
    private final MembersInjector<SupportNavigator> membersInjector;

    private final Provider<Activity> provider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SupportNavigatorFactory(
            MembersInjector<SupportNavigator> membersInjector,
            Provider<Activity> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public SupportNavigator newInstance() {
        // The provider is called on every newInstance, so the navigator gets the Activity current
        // at that call, not one captured when the factory was built.
        SupportNavigator supportNavigator = new SupportNavigator(provider.get());
        membersInjector.injectMembers(supportNavigator);
        return supportNavigator;
    }

    public static Factory<SupportNavigator> create(
            MembersInjector<SupportNavigator> membersInjector,
            Provider<Activity> provider) {
        return new SupportNavigatorFactory(membersInjector, provider);
    }
}
