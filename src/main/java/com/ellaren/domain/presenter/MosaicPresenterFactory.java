/*
 * Dagger factory producing MosaicPresenter instances. get calls the constructor with the
 * ThreadExecutor and MainThread from its providers, runs the members injector, and returns the
 * result. create offers a static way to build the factory.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MosaicPresenterFactory implements Factory<MosaicPresenter> {
	private final MembersInjector<MosaicPresenter> membersInjector;
	private final Provider<ThreadExecutor> helperProvider;
	private final Provider<MainThread> serviceProvider;

	public MosaicPresenterFactory(MembersInjector<MosaicPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		// Checked only when assertions are enabled at runtime; otherwise a null is stored without
		// complaint.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public MosaicPresenter get() {
		MosaicPresenter presenter = new MosaicPresenter(this.helperProvider.get(), this.serviceProvider.get());
		this.membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<MosaicPresenter> create(MembersInjector<MosaicPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		return new MosaicPresenterFactory(membersInjector, helperProvider, serviceProvider);
	}
}
