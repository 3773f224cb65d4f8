/*
 * Dagger members injector that fills the presenter fields of AuthActivity. The constructor, or the
 * static create factory, stores one provider per field plus the injector for CameraBaseActivity.
 * injectMembers then runs that parent injector and copies one value from each provider into its
 * field. Provider names do not match the fields they fill, so the pairing is set only by the
 * assignments in injectMembers.
 */
package com.ellaren.ui.activity;

import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.CredentialsPresenter;
import com.ellaren.ui.presenter.DetailContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivityMembersInjector implements MembersInjector<AuthActivity> {
  private final MembersInjector<CameraBaseActivity> superMembersInjector;
  private final Provider<CredentialsPresenter> authPresenterProvider;
  private final Provider<DetailContract> signupPresenterProvider;
  private final Provider<FacebookLoginPresenter> tutorialPresenterProvider;
  private final Provider<AnalyticsContract> loginPresenterProvider;
  private final Provider<ChannelContract> accountPresenterProvider;

  public AuthActivityMembersInjector(
      MembersInjector<CameraBaseActivity> superMembersInjector,
      Provider<CredentialsPresenter> authPresenterProvider,
      Provider<DetailContract> signupPresenterProvider,
      Provider<FacebookLoginPresenter> tutorialPresenterProvider,
      Provider<AnalyticsContract> loginPresenterProvider,
      Provider<ChannelContract> accountPresenterProvider) {
    // Java assertions run only when enabled, so with them off a null argument is stored as is and
    // fails with a NullPointerException at its first get() in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert authPresenterProvider != null;
    this.authPresenterProvider = authPresenterProvider;
    assert signupPresenterProvider != null;
    this.signupPresenterProvider = signupPresenterProvider;
    assert tutorialPresenterProvider != null;
    this.tutorialPresenterProvider = tutorialPresenterProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // A null target is rejected before any provider is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The CameraBaseActivity injector runs first, so inherited fields are filled before this
    // class's five.
    superMembersInjector.injectMembers(instance);
    // Each field takes whatever its provider's get() returns at this moment; for example,
    // authPresenterProvider fills loginPresenter and accountPresenterProvider fills
    // recoveryPresenter.
    instance.loginPresenter = authPresenterProvider.get();
    instance.registerPresenter = signupPresenterProvider.get();
    instance.socialPresenter = tutorialPresenterProvider.get();
    instance.passwordPresenter = loginPresenterProvider.get();
    instance.recoveryPresenter = accountPresenterProvider.get();
  }

  public static MembersInjector<AuthActivity> create(
      MembersInjector<CameraBaseActivity> superMembersInjector,
      Provider<CredentialsPresenter> authPresenterProvider,
      Provider<DetailContract> signupPresenterProvider,
      Provider<FacebookLoginPresenter> tutorialPresenterProvider,
      Provider<AnalyticsContract> loginPresenterProvider,
      Provider<ChannelContract> accountPresenterProvider) {
    return new AuthActivityMembersInjector(
        superMembersInjector,
        authPresenterProvider,
        signupPresenterProvider,
        tutorialPresenterProvider,
        loginPresenterProvider,
        accountPresenterProvider);
  }
}
