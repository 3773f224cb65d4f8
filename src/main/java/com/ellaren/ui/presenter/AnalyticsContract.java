package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.talmetec.client.Properties;

/**
 * Forwards identification and event tracking. The view only supplies the Context each call needs.
 */
public interface AnalyticsContract {

  void identifyUser(User user);

  void attachView(AnalyticsView view);

  void trackEvent(String event, Properties properties);

  void trackEventWithProperty(String event, String property, Properties properties);

  interface AnalyticsView {
    Context getContext();
  }
}
