package com.ellaren.ui.presenter;

import com.ellaren.domain.model.User;
import com.talmetec.client.Analytics;
import com.talmetec.client.Properties;
import com.talmetec.client.Traits;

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
  public void trackEventWithProperty(String event, String key, Properties properties) {
    Analytics.with(view.getContext()).screen(event, key, properties);
  }

  @Override
  public void trackEvent(String event, Properties properties) {
    Analytics.with(view.getContext()).track(event, properties);
  }

  @Override
  public void identifyUser(User user) {
    // A null user is ignored. Otherwise the profile id is sent as a string, with name and email
    // set on traits.
    if (user != null) {
      Traits traits = new Traits();
      traits.putName(user.getName());
      traits.putEmail(user.getEmail());

      Analytics.with(view.getContext()).identify(String.valueOf(user.getProfileId()), traits, null);
    }
  }
}
