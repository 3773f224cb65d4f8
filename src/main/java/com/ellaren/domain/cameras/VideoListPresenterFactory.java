/*
 * Builds VideoListPresenter instances for Dagger. Each get call creates a new presenter from the
 * current executor and main-thread provider values, then runs the members injector on it before
 * returning it. The static create method is the entry point, and it returns the same factory typed
 * as the Factory interface.
 */
package com.ellaren.domain.cameras;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {
	private final MembersInjector<VideoListPresenter> membersInjector;

	private final Provider<ThreadExecutor> interactorProvider;

	private final Provider<MainThread> schedulerProvider;

	@Override
	public VideoListPresenter get() {
		return createPresenter();
	}

	public VideoListPresenterFactory(MembersInjector<VideoListPresenter> membersInjector,
			Provider<ThreadExecutor> interactorProvider,
			Provider<MainThread> schedulerProvider) {
		// These checks only run when the JVM has assertions enabled; otherwise a null provider is
		// stored and fails later, inside createPresenter.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert interactorProvider != null;
		this.interactorProvider = interactorProvider;
		assert schedulerProvider != null;
		this.schedulerProvider = schedulerProvider;
	}

	public VideoListPresenter createPresenter() {
		VideoListPresenter instance = new VideoListPresenter(interactorProvider.get(), schedulerProvider.get());
		// Members are injected after the constructor runs, so fields set by injection are filled
		// before the caller gets the instance.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<VideoListPresenter> create(MembersInjector<VideoListPresenter> membersInjector,
			Provider<ThreadExecutor> interactorProvider,
			Provider<MainThread> schedulerProvider) {
		return new VideoListPresenterFactory(membersInjector, interactorProvider, schedulerProvider);
	}
}
