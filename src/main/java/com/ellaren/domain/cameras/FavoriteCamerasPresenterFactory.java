/*
 * Dagger factory for FavoriteCamerasPresenter. get creates a fresh presenter on every call from
 * the executor and main-thread providers, then runs the members injector on it before returning
 * it.
 */
package com.ellaren.domain.cameras;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCamerasPresenterFactory implements Factory<FavoriteCamerasPresenter> {
    /**
     * Runs on each new instance once the constructor has finished, for any members not set through
     * the constructor.
     */
    private final MembersInjector<FavoriteCamerasPresenter> membersInjector;

    private final Provider<ThreadExecutor> binderProvider;

    private final Provider<MainThread> mainThreadProvider;

    public FavoriteCamerasPresenterFactory(
        MembersInjector<FavoriteCamerasPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        // These checks only act when Java assertions are enabled; without them a null provider is
        // kept and fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert binderProvider != null;
        this.binderProvider = binderProvider;
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public FavoriteCamerasPresenter get() {
        FavoriteCamerasPresenter instance =
        new FavoriteCamerasPresenter(binderProvider.get(), mainThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that simply builds a new factory from its three arguments.
     */
    public static Factory<FavoriteCamerasPresenter> create(
        MembersInjector<FavoriteCamerasPresenter> membersInjector,
        Provider<ThreadExecutor> binderProvider,
        Provider<MainThread> mainThreadProvider) {
        return new FavoriteCamerasPresenterFactory(membersInjector, binderProvider,
                                                   mainThreadProvider);
    }
}
