/*
 * Dagger factory that creates a new AccountNavigator on each get() and then runs the
 * MembersInjector on it. Injection therefore happens after construction, never before.
 */
package com.ellaren.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountNavigatorFactory implements Factory {
    private final MembersInjector<AccountNavigator> membersInjector;

    @Override
    public Object get() {
        return newInstance();
    }

    public AccountNavigatorFactory(MembersInjector<AccountNavigator> membersInjector) {
        // The assert checks for null only when JVM assertions are enabled; otherwise a null
        // injector fails later, in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public AccountNavigator newInstance() {
        AccountNavigator accountNavigator = new AccountNavigator();
        membersInjector.injectMembers(accountNavigator);
        return accountNavigator;
    }

    public static Factory<AccountNavigator> create(
            MembersInjector<AccountNavigator> membersInjector) {
        return new AccountNavigatorFactory(membersInjector);
    }
}
