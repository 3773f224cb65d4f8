/*
 * Dagger factory that makes a new StreamPresenter on each get call from the ThreadExecutor and
 * MainThread its providers return, then lets the members injector complete it. create returns a
 * new factory for the given injector and providers.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamPresenterFactory implements Factory<StreamPresenter> {
	private final MembersInjector<StreamPresenter> membersInjector;
	private final Provider<ThreadExecutor> helperProvider;
	private final Provider<MainThread> serviceProvider;

	public StreamPresenterFactory(MembersInjector<StreamPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		// These asserts take effect only when assertions are enabled; otherwise null arguments are
		// kept as given.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public StreamPresenter get() {
		StreamPresenter presenter = new StreamPresenter(this.helperProvider.get(), this.serviceProvider.get());
		this.membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<StreamPresenter> create(MembersInjector<StreamPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		return new StreamPresenterFactory(membersInjector, helperProvider, serviceProvider);
	}
}
