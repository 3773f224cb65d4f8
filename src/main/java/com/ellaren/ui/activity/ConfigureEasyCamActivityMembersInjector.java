/*
 * Dagger members injector for ConfigureEasyCamActivity. It keeps the CameraBaseActivity injector
 * and four providers, given through the constructor or the static create factory. injectMembers
 * runs the parent injector and then fills four fields with one get() each, pairing providers to
 * fields by the assignments rather than by name.
 */
package com.ellaren.ui.activity;

import com.ellaren.core.AccountAdder;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.ScreenContract;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigureEasyCamActivityMembersInjector implements MembersInjector<ConfigureEasyCamActivity> {
  private final MembersInjector<CameraBaseActivity> superMembersInjector;
  private final Provider<FacebookLoginPresenter> tutorialPresenterProvider;
  private final Provider<ScreenContract> easyCamPresenterProvider;
  private final Provider<AccountAdder> accountManagerProvider;
  private final Provider<AnalyticsContract> loginPresenterProvider;

  public ConfigureEasyCamActivityMembersInjector(
      MembersInjector<CameraBaseActivity> superMembersInjector,
      Provider<FacebookLoginPresenter> tutorialPresenterProvider,
      Provider<ScreenContract> easyCamPresenterProvider,
      Provider<AccountAdder> accountManagerProvider,
      Provider<AnalyticsContract> loginPresenterProvider) {
    // Assertions are checked only when enabled; otherwise a null argument surfaces as a
    // NullPointerException on first use in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert tutorialPresenterProvider != null;
    this.tutorialPresenterProvider = tutorialPresenterProvider;
    assert easyCamPresenterProvider != null;
    this.easyCamPresenterProvider = easyCamPresenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(ConfigureEasyCamActivity instance) {
    // Null targets throw before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected before this class's four.
    superMembersInjector.injectMembers(instance);
    // tutorialPresenterProvider fills loginPresenter, easyCamPresenterProvider fills
    // stepPresenter, accountManagerProvider fills userManager and loginPresenterProvider fills
    // wifiPresenter.
    instance.loginPresenter = tutorialPresenterProvider.get();
    instance.stepPresenter = easyCamPresenterProvider.get();
    instance.userManager = accountManagerProvider.get();
    instance.wifiPresenter = loginPresenterProvider.get();
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ConfigureEasyCamActivity> create(
      MembersInjector<CameraBaseActivity> superMembersInjector,
      Provider<FacebookLoginPresenter> tutorialPresenterProvider,
      Provider<ScreenContract> easyCamPresenterProvider,
      Provider<AccountAdder> accountManagerProvider,
      Provider<AnalyticsContract> loginPresenterProvider) {
    return new ConfigureEasyCamActivityMembersInjector(
        superMembersInjector,
        tutorialPresenterProvider,
        easyCamPresenterProvider,
        accountManagerProvider,
        loginPresenterProvider);
  }
}
