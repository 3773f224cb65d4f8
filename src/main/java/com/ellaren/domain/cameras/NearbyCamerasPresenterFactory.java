/*
 * Dagger factory for NearbyCamerasPresenter. Every get call constructs a new presenter from the
 * two providers and applies the members injector to it before returning it.
 */
package com.ellaren.domain.cameras;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyCamerasPresenterFactory implements Factory<NearbyCamerasPresenter> {
    /**
     * Used on each newly built instance, after the constructor.
     */
    private final MembersInjector<NearbyCamerasPresenter> membersInjector;

    private final Provider<ThreadExecutor> binderProvider;

    private final Provider<MainThread> mainThreadProvider;

    public NearbyCamerasPresenterFactory(
        MembersInjector<NearbyCamerasPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        // These guards do nothing unless Java assertions are enabled; in that case a null argument
        // is stored and breaks later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert binderProvider != null;
        this.binderProvider = binderProvider;
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public NearbyCamerasPresenter get() {
        NearbyCamerasPresenter instance =
        new NearbyCamerasPresenter(binderProvider.get(), mainThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that only wraps its arguments in a new NearbyCamerasPresenterFactory.
     */
    public static Factory<NearbyCamerasPresenter> create(
        MembersInjector<NearbyCamerasPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        return new NearbyCamerasPresenterFactory(membersInjector, binderProvider,
                                                 mainThreadProvider);
    }
}
