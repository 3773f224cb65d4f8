package com.ellaren.ui.presenter;

import com.ellaren.domain.model.User;

import javax.inject.Inject;

/**
 * attachView must run first, because every method reads view.getContext() without a null check.
 */
public class AnalyticsPresenter implements AnalyticsContract {

  private AnalyticsView view;

  @Inject
  AnalyticsPresenter() {

  }

  @Override
  public void attachView(AnalyticsView view) {
    this.view = view;
  }

  @Override
  public void trackEventWithProperty(String event, String key, com.b.a.j properties) {
    com.b.a.a_2.a(view.getContext()).a(event, key, properties);
  }

  @Override
  public void trackEvent(String event, com.b.a.j properties) {
    com.b.a.a_2.a(view.getContext()).a(event, properties);
  }

  @Override
  public void identifyUser(User user) {
    // A null user is ignored. Otherwise the profile id is sent as a string, with name and email
    // set on traits.
    if (user != null) {
      com.b.a.n traits = new com.b.a.n();
      traits.d(user.getName());
      traits.c(user.getEmail());

      com.b.a.a_2.a(view.getContext()).a(String.valueOf(user.getProfileId()), traits, null);
    }
  }
}
