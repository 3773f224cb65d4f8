/*
 * Dagger factory that builds a CameraMapPresenter from a ThreadExecutor and a MainThread taken
 * from its providers, then runs the members injector on it. Each get call builds a new presenter,
 * and create wraps the constructor.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<CameraMapPresenter> {
	private final MembersInjector<CameraMapPresenter> membersInjector;
	private final Provider<ThreadExecutor> helperProvider;
	private final Provider<MainThread> serviceProvider;

	public ProfilePresenterFactory(MembersInjector<CameraMapPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		// These null checks act only when assertions are enabled; otherwise the arguments are
		// stored unchecked.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public CameraMapPresenter get() {
		CameraMapPresenter presenter = new CameraMapPresenter(this.helperProvider.get(), this.serviceProvider.get());
		this.membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<CameraMapPresenter> create(MembersInjector<CameraMapPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		return new ProfilePresenterFactory(membersInjector, helperProvider, serviceProvider);
	}
}
