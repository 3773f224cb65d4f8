/*
 * Dagger factory for CameraDetailPresenter. get constructs a new presenter from the ThreadExecutor
 * and MainThread its providers return, then lets the members injector fill any injectable members
 * before returning it. create is a static shortcut to the constructor.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraDetailPresenterFactory implements Factory<CameraDetailPresenter> {
	private final MembersInjector<CameraDetailPresenter> membersInjector;
	private final Provider<ThreadExecutor> helperProvider;
	private final Provider<MainThread> serviceProvider;

	public CameraDetailPresenterFactory(MembersInjector<CameraDetailPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		// These asserts guard only when assertions are enabled at runtime; with them off, nulls
		// pass through unchecked.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public CameraDetailPresenter get() {
		CameraDetailPresenter presenter = new CameraDetailPresenter(this.helperProvider.get(), this.serviceProvider.get());
		this.membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<CameraDetailPresenter> create(MembersInjector<CameraDetailPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		return new CameraDetailPresenterFactory(membersInjector, helperProvider, serviceProvider);
	}
}
