/*
 * Dagger factory for StatesPresenter. get builds a new presenter on every call from the executor
 * and main-thread providers, then hands it to the members injector before returning it.
 */
package com.ellaren.domain.states;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatesPresenterFactory implements Factory<StatesPresenter> {
    /**
     * Applied after construction to each instance that get creates.
     */
    private final MembersInjector<StatesPresenter> membersInjector;

    private final Provider<ThreadExecutor> binderProvider;

    private final Provider<MainThread> mainThreadProvider;

    public StatesPresenterFactory(
        MembersInjector<StatesPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        // These checks run only when Java assertions are enabled; without them a null argument is
        // stored and fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert binderProvider != null;
        this.binderProvider = binderProvider;
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public StatesPresenter get() {
        StatesPresenter instance =
        new StatesPresenter(binderProvider.get(), mainThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that simply creates a factory from the three arguments.
     */
    public static Factory<StatesPresenter> create(
        MembersInjector<StatesPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        return new StatesPresenterFactory(membersInjector, binderProvider, mainThreadProvider);
    }
}
