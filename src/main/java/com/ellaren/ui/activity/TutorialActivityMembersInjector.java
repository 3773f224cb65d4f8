/*
 * Injects a TutorialActivity in two stages. The CameraBaseActivity injector sets the inherited
 * fields, then four providers fill tutorialPresenter, facebookPresenter, accountManagerHelper and
 * loginPresenter in that order. Construction through create or the constructor comes first, and
 * injectMembers can then be called for each activity instance.
 */
package com.ellaren.ui.activity;

import com.ellaren.core.AccountAdder;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AttachableContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.util.CameraBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivityMembersInjector implements MembersInjector<TutorialActivity> {
  private final MembersInjector<CameraBaseActivity> baseInjector;
  private final Provider<FacebookLoginPresenter> presenter;
  private final Provider<AttachableContract> repository;
  private final Provider<AccountAdder> session;
  private final Provider<AnalyticsContract> settings;

  /**
   * Null checks by assert run only when assertions are enabled, and create passes its parameters
   * through in this same order.
   */
  public TutorialActivityMembersInjector(
      MembersInjector<CameraBaseActivity> baseInjector,
      Provider<FacebookLoginPresenter> presenter,
      Provider<AttachableContract> repository,
      Provider<AccountAdder> session,
      Provider<AnalyticsContract> settings) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenter != null;
    this.presenter = presenter;
    assert repository != null;
    this.repository = repository;
    assert session != null;
    this.session = session;
    assert settings != null;
    this.settings = settings;
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so the CameraBaseActivity fields are set before the subclass
    // fields.
    baseInjector.injectMembers(instance);
    instance.tutorialPresenter = presenter.get();
    instance.facebookPresenter = repository.get();
    instance.accountManagerHelper = session.get();
    instance.loginPresenter = settings.get();
  }

  public static MembersInjector<TutorialActivity> create(
      MembersInjector<CameraBaseActivity> baseInjector, 
      Provider<FacebookLoginPresenter> presenter,
      Provider<AttachableContract> repository,
      Provider<AccountAdder> session,
      Provider<AnalyticsContract> settings) {
    return new TutorialActivityMembersInjector(baseInjector, presenter, repository, session, settings);
  }
}
