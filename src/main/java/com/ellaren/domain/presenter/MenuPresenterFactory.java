/*
 * Dagger factory that builds a MenuPresenter from a ThreadExecutor and a MainThread taken from its
 * providers and then runs the members injector on it. Every get call returns a new presenter, and
 * create simply wraps the constructor.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
	private final MembersInjector<MenuPresenter> membersInjector;
	private final Provider<ThreadExecutor> helperProvider;
	private final Provider<MainThread> serviceProvider;

	public MenuPresenterFactory(MembersInjector<MenuPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		// These asserts only take effect with assertions enabled; otherwise null arguments are
		// stored.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public MenuPresenter get() {
		MenuPresenter presenter = new MenuPresenter(this.helperProvider.get(), this.serviceProvider.get());
		this.membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<MenuPresenter> create(MembersInjector<MenuPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		return new MenuPresenterFactory(membersInjector, helperProvider, serviceProvider);
	}
}
