/*
 * Dagger factory for CamerasPresenter. Each call to get builds a new presenter from the executor
 * and main-thread providers, then passes it to the members injector before returning it.
 */
package com.ellaren.domain.cameras;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CamerasPresenterFactory implements Factory<CamerasPresenter> {
    /**
     * Applied to every new instance after its constructor has run.
     */
    private final MembersInjector<CamerasPresenter> membersInjector;

    private final Provider<ThreadExecutor> binderProvider;

    private final Provider<MainThread> mainThreadProvider;

    public CamerasPresenterFactory(
        MembersInjector<CamerasPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert binderProvider != null;
        this.binderProvider = binderProvider;
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public CamerasPresenter get() {
        CamerasPresenter instance =
        new CamerasPresenter(binderProvider.get(), mainThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that wraps the three arguments in a new factory and adds no other logic.
     */
    public static Factory<CamerasPresenter> create(
        MembersInjector<CamerasPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        return new CamerasPresenterFactory(membersInjector, binderProvider, mainThreadProvider);
    }
}
