/*
 * Dagger factory for TimelinePresenter. Each get call creates a new presenter from the two
 * providers and runs the members injector on it before returning it.
 */
package com.ellaren.domain.cameras;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePresenterFactory implements Factory<TimelinePresenter> {
    /**
     * Runs on every new instance after the constructor.
     */
    private final MembersInjector<TimelinePresenter> membersInjector;

    private final Provider<ThreadExecutor> binderProvider;

    private final Provider<MainThread> mainThreadProvider;

    public TimelinePresenterFactory(
        MembersInjector<TimelinePresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        // These null checks apply only with Java assertions enabled; otherwise a null argument is
        // kept and fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert binderProvider != null;
        this.binderProvider = binderProvider;
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public TimelinePresenter get() {
        TimelinePresenter instance =
        new TimelinePresenter(binderProvider.get(), mainThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that wraps the three arguments in a new factory and does nothing else.
     */
    public static Factory<TimelinePresenter> create(
        MembersInjector<TimelinePresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        return new TimelinePresenterFactory(membersInjector, binderProvider, mainThreadProvider);
    }
}
