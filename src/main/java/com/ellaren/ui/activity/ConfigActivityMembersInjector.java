/*
 * Dagger members injector for ConfigActivity, whose parent injector is the one for
 * SwipeBackActivity. The constructor or the static create factory stores that injector and six
 * providers. injectMembers runs the parent injector and then assigns six fields, one per provider,
 * each from a single get() call. Provider names do not match the fields they fill.
 */
package com.ellaren.ui.activity;

import com.ellaren.core.SupportNavigator;
import com.ellaren.ui.presenter.AccountStatusPresenter;
import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.UserContract;
import com.ellaren.ui.presenter.UserEditContract;
import com.ellaren.ui.presenter.UserSaveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigActivityMembersInjector implements MembersInjector<ConfigActivity> {
  private final MembersInjector<SwipeBackActivity> superMembersInjector;
  private final Provider<UserContract> navigatorProvider;
  private final Provider<AccountStatusPresenter> configPresenterProvider;
  private final Provider<UserSaveContract> wifiPresenterProvider;
  private final Provider<ChannelContract> accountPresenterProvider;
  private final Provider<UserEditContract> cameraPresenterProvider;
  private final Provider<SupportNavigator> sessionManagerProvider;

  public ConfigActivityMembersInjector(
      MembersInjector<SwipeBackActivity> superMembersInjector,
      Provider<UserContract> navigatorProvider,
      Provider<AccountStatusPresenter> configPresenterProvider,
      Provider<UserSaveContract> wifiPresenterProvider,
      Provider<ChannelContract> accountPresenterProvider,
      Provider<UserEditContract> cameraPresenterProvider,
      Provider<SupportNavigator> sessionManagerProvider) {
    // Assertions take effect only when enabled; with them off, a null provider is stored and
    // causes a NullPointerException when injectMembers calls it.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert configPresenterProvider != null;
    this.configPresenterProvider = configPresenterProvider;
    assert wifiPresenterProvider != null;
    this.wifiPresenterProvider = wifiPresenterProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert cameraPresenterProvider != null;
    this.cameraPresenterProvider = cameraPresenterProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(ConfigActivity instance) {
    // A null target throws before any injection, so the parent injector is never handed null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SwipeBackActivity's injected members are set before ConfigActivity's own.
    superMembersInjector.injectMembers(instance);
    // Pairing: navigatorProvider fills configPresenter, configPresenterProvider fills
    // menuPresenter, wifiPresenterProvider fills passwordPresenter, accountPresenterProvider fills
    // recoveryEmailPresenter, cameraPresenterProvider fills profilePresenter and
    // sessionManagerProvider fills navigator.
    instance.configPresenter = navigatorProvider.get();
    instance.menuPresenter = configPresenterProvider.get();
    instance.passwordPresenter = wifiPresenterProvider.get();
    instance.recoveryEmailPresenter = accountPresenterProvider.get();
    instance.profilePresenter = cameraPresenterProvider.get();
    instance.navigator = sessionManagerProvider.get();
  }

  /**
   * Static factory passing the same seven arguments, in order, to the constructor.
   */
  public static MembersInjector<ConfigActivity> create(
      MembersInjector<SwipeBackActivity> superMembersInjector,
      Provider<UserContract> navigatorProvider,
      Provider<AccountStatusPresenter> configPresenterProvider,
      Provider<UserSaveContract> wifiPresenterProvider,
      Provider<ChannelContract> accountPresenterProvider,
      Provider<UserEditContract> cameraPresenterProvider,
      Provider<SupportNavigator> sessionManagerProvider) {
    return new ConfigActivityMembersInjector(
        superMembersInjector,
        navigatorProvider,
        configPresenterProvider,
        wifiPresenterProvider,
        accountPresenterProvider,
        cameraPresenterProvider,
        sessionManagerProvider);
  }
}
