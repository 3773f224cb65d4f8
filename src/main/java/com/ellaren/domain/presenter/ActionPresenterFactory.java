/*
 * Dagger factory that builds an ActionPresenter from a ThreadExecutor and a MainThread taken from
 * its two providers, then runs the members injector on it. Each get call builds a new presenter,
 * and create is the static entry point that wraps the constructor.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionPresenterFactory implements Factory<ActionPresenter> {
	private final MembersInjector<ActionPresenter> membersInjector;
	private final Provider<ThreadExecutor> helperProvider;
	private final Provider<MainThread> serviceProvider;

	public ActionPresenterFactory(MembersInjector<ActionPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		// These checks run only when JVM assertions are enabled; otherwise a null argument is
		// stored as is.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public ActionPresenter get() {
		ActionPresenter presenter = new ActionPresenter(this.helperProvider.get(), this.serviceProvider.get());
		this.membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ActionPresenter> create(MembersInjector<ActionPresenter> membersInjector, Provider<ThreadExecutor> helperProvider, Provider<MainThread> serviceProvider) {
		return new ActionPresenterFactory(membersInjector, helperProvider, serviceProvider);
	}
}
