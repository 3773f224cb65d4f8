/*
 * Dagger-style members injector for EllarenApplication. injectMembers first delegates to the
 * injector for MultiDexApplication, then assigns the presenter field from its provider. create is
 * a static factory that wraps the constructor.
 */
package com.ellaren;

import android.support.multidex.MultiDexApplication;

import com.ellaren.ui.presenter.ForgotPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EllarenApplication's presenter field from its provider after running the superclass
 * injector.
 */
public final class ApplicationMembersInjector implements MembersInjector<EllarenApplication> {
	private final MembersInjector<MultiDexApplication> supertypeInjector;
	private final Provider<ForgotPasswordContract> presenterProvider;

	public ApplicationMembersInjector(
			MembersInjector<MultiDexApplication> supertypeInjector,
			Provider<ForgotPasswordContract> presenterProvider) {

		// These asserts run only when Java assertions are enabled; otherwise a null argument is
		// stored and fails later, on first use.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(EllarenApplication instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Superclass members are injected before the subclass field, so the presenter is assigned
		// last.
		supertypeInjector.injectMembers(instance);
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<EllarenApplication> create(
			MembersInjector<MultiDexApplication> supertypeInjector,
			Provider<ForgotPasswordContract> presenterProvider) {
		return new ApplicationMembersInjector(supertypeInjector, presenterProvider);
	}
}
