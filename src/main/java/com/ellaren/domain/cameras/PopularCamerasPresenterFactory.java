/*
 * Dagger factory for PopularCamerasPresenter. get always builds a new presenter from the executor
 * and main-thread providers, then lets the members injector process it before returning it.
 */
package com.ellaren.domain.cameras;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularCamerasPresenterFactory implements Factory<PopularCamerasPresenter> {
    /**
     * Applied to each fresh instance after construction, for members not passed to the
     * constructor.
     */
    private final MembersInjector<PopularCamerasPresenter> membersInjector;
    private final Provider<ThreadExecutor> binderProvider;
    private final Provider<MainThread> mainThreadProvider;

    public PopularCamerasPresenterFactory(
            MembersInjector<PopularCamerasPresenter> membersInjector,
            Provider<ThreadExecutor> binderProvider,
            Provider<MainThread> mainThreadProvider) {
        // These checks are active only when Java assertions are enabled; otherwise a null value is
        // stored and the failure shows up in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert binderProvider != null;
        this.binderProvider = binderProvider;
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public PopularCamerasPresenter get() {
        PopularCamerasPresenter instance =
                new PopularCamerasPresenter(binderProvider.get(), mainThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static convenience method that returns a new factory over the three given arguments.
     */
    public static Factory<PopularCamerasPresenter> create(
            MembersInjector<PopularCamerasPresenter> membersInjector,
            Provider<ThreadExecutor> binderProvider,
            Provider<MainThread> mainThreadProvider) {
        return new PopularCamerasPresenterFactory(membersInjector, binderProvider,
                mainThreadProvider);
    }
}
