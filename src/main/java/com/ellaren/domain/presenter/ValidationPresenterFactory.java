/*
 * Dagger factory for ValidationPresenter. get builds a new presenter with the ThreadExecutor and
 * MainThread from its two providers, runs the members injector on it, and returns it. create is a
 * static helper that calls the constructor.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationPresenterFactory implements Factory<ValidationPresenter> {
	private final MembersInjector<ValidationPresenter> membersInjector;
	private final Provider<ThreadExecutor> helperProvider;
	private final Provider<MainThread> serviceProvider;

	public ValidationPresenterFactory(MembersInjector<ValidationPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		// Only enforced when assertions are enabled at runtime; with them off, a null argument is
		// stored as is.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public ValidationPresenter get() {
		ValidationPresenter presenter = new ValidationPresenter(this.helperProvider.get(), this.serviceProvider.get());
		this.membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ValidationPresenter> create(MembersInjector<ValidationPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		return new ValidationPresenterFactory(membersInjector, helperProvider, serviceProvider);
	}
}
