/*
 * Dagger members injector for BaseActivity. The constructor, or the static create factory, keeps
 * the injector for AuthenticatorActivity and seven providers. injectMembers runs the parent
 * injector first and then assigns one provider value to each of seven fields. Provider names
 * differ from the fields they fill, so the pairing exists only in the assignments.
 */
package com.ellaren.ui.activity;

import com.ellaren.ui.presenter.AccountPresenter;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CameraDetailContract;
import com.ellaren.ui.presenter.DeepLinkCameraContract;
import com.ellaren.ui.presenter.MainView;
import com.ellaren.ui.presenter.SessionPresenter;
import com.ellaren.ui.presenter.SyncContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AuthenticatorActivity> superMembersInjector;
  private final Provider<SyncContract> progressPresenterProvider;
  private final Provider<MainView> dialogPresenterProvider;
  private final Provider<DeepLinkCameraContract> toolbarPresenterProvider;
  private final Provider<AccountPresenter> settingsPresenterProvider;
  private final Provider<SessionPresenter> profilePresenterProvider;
  private final Provider<AnalyticsContract> loginPresenterProvider;
  private final Provider<CameraDetailContract> syncPresenterProvider;

  public BaseActivityMembersInjector(
      MembersInjector<AuthenticatorActivity> superMembersInjector,
      Provider<SyncContract> progressPresenterProvider,
      Provider<MainView> dialogPresenterProvider,
      Provider<DeepLinkCameraContract> toolbarPresenterProvider,
      Provider<AccountPresenter> settingsPresenterProvider,
      Provider<SessionPresenter> profilePresenterProvider,
      Provider<AnalyticsContract> loginPresenterProvider,
      Provider<CameraDetailContract> syncPresenterProvider) {
    // Assertions are checked only when enabled; otherwise a null provider is kept and fails with a
    // NullPointerException only when injectMembers calls get() on it.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert progressPresenterProvider != null;
    this.progressPresenterProvider = progressPresenterProvider;
    assert dialogPresenterProvider != null;
    this.dialogPresenterProvider = dialogPresenterProvider;
    assert toolbarPresenterProvider != null;
    this.toolbarPresenterProvider = toolbarPresenterProvider;
    assert settingsPresenterProvider != null;
    this.settingsPresenterProvider = settingsPresenterProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert syncPresenterProvider != null;
    this.syncPresenterProvider = syncPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejecting null up front means neither the parent injector nor any provider runs for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from AuthenticatorActivity are set before BaseActivity's own seven.
    superMembersInjector.injectMembers(instance);
    // Pairing: progressPresenterProvider to cameraPresenter, dialogPresenterProvider to
    // cameraSession, toolbarPresenterProvider to deepLinkPresenter, settingsPresenterProvider to
    // navigationPresenter, profilePresenterProvider to favoritePresenter, loginPresenterProvider
    // to analyticsTracker and syncPresenterProvider to mainPresenter.
    instance.cameraPresenter = progressPresenterProvider.get();
    instance.cameraSession = dialogPresenterProvider.get();
    instance.deepLinkPresenter = toolbarPresenterProvider.get();
    instance.navigationPresenter = settingsPresenterProvider.get();
    instance.favoritePresenter = profilePresenterProvider.get();
    instance.analyticsTracker = loginPresenterProvider.get();
    instance.mainPresenter = syncPresenterProvider.get();
  }

  /**
   * Static factory that builds the injector through the public constructor, passing the arguments
   * in the same order.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AuthenticatorActivity> superMembersInjector,
      Provider<SyncContract> progressPresenterProvider,
      Provider<MainView> dialogPresenterProvider,
      Provider<DeepLinkCameraContract> toolbarPresenterProvider,
      Provider<AccountPresenter> settingsPresenterProvider,
      Provider<SessionPresenter> profilePresenterProvider,
      Provider<AnalyticsContract> loginPresenterProvider,
      Provider<CameraDetailContract> syncPresenterProvider) {
    return new BaseActivityMembersInjector(
        superMembersInjector,
        progressPresenterProvider,
        dialogPresenterProvider,
        toolbarPresenterProvider,
        settingsPresenterProvider,
        profilePresenterProvider,
        loginPresenterProvider,
        syncPresenterProvider);
  }
}
