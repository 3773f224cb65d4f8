/*
 * Dagger members injector for NoAccountStreamActivity. It holds the CameraBaseActivity injector
 * and three providers from the constructor or the static create factory. injectMembers runs the
 * parent injector and then fills three fields, each from one get() call on a provider whose name
 * differs from the field.
 */
package com.ellaren.ui.activity;

import com.ellaren.core.AccountAdder;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoAccountStreamActivityMembersInjector implements MembersInjector<NoAccountStreamActivity> {
  private final MembersInjector<CameraBaseActivity> superMembersInjector;
  private final Provider<FacebookLoginPresenter> tutorialPresenterProvider;
  private final Provider<AccountAdder> accountManagerProvider;
  private final Provider<AnalyticsContract> loginPresenterProvider;

  public NoAccountStreamActivityMembersInjector(
      MembersInjector<CameraBaseActivity> superMembersInjector,
      Provider<FacebookLoginPresenter> tutorialPresenterProvider,
      Provider<AccountAdder> accountManagerProvider,
      Provider<AnalyticsContract> loginPresenterProvider) {
    // Assertions run only when enabled; without them a null provider is stored and fails with a
    // NullPointerException inside injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert tutorialPresenterProvider != null;
    this.tutorialPresenterProvider = tutorialPresenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(NoAccountStreamActivity instance) {
    // Throws for null before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first; then tutorialPresenterProvider fills loginPresenter,
    // accountManagerProvider fills accountHelper and loginPresenterProvider fills termsPresenter.
    superMembersInjector.injectMembers(instance);
    instance.loginPresenter = tutorialPresenterProvider.get();
    instance.accountHelper = accountManagerProvider.get();
    instance.termsPresenter = loginPresenterProvider.get();
  }

  /**
   * Static factory forwarding its arguments unchanged to the constructor.
   */
  public static MembersInjector<NoAccountStreamActivity> create(
      MembersInjector<CameraBaseActivity> superMembersInjector,
      Provider<FacebookLoginPresenter> tutorialPresenterProvider,
      Provider<AccountAdder> accountManagerProvider,
      Provider<AnalyticsContract> loginPresenterProvider) {
    return new NoAccountStreamActivityMembersInjector(
        superMembersInjector,
        tutorialPresenterProvider,
        accountManagerProvider,
        loginPresenterProvider);
  }
}
