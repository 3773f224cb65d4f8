/*
 * Dagger factory that creates a new StreamNavigator on each get() and runs member injection on it
 * after construction. The constructor's assert rejects a null injector only when JVM assertions
 * are enabled.
 */
package com.ellaren.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StreamNavigatorFactory implements Factory {
    private final MembersInjector<StreamNavigator> membersInjector;

    @Override
    public Object get() {
        return newInstance();
    }

    public StreamNavigatorFactory(MembersInjector<StreamNavigator> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public StreamNavigator newInstance() {
        StreamNavigator streamNavigator = new StreamNavigator();
        membersInjector.injectMembers(streamNavigator);
        return streamNavigator;
    }

    public static Factory<StreamNavigator> create(
            MembersInjector<StreamNavigator> membersInjector) {
        return new StreamNavigatorFactory(membersInjector);
    }
}
