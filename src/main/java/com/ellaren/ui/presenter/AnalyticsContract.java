package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;

/**
 * Forwards identification and event tracking. The view only supplies the Context each call needs.
 */
public interface AnalyticsContract {

  void identifyUser(User user);

  void attachView(AnalyticsView view);

  void trackEvent(String event, com.b.a.j properties);

  void trackEventWithProperty(String event, String property, com.b.a.j properties);

  interface AnalyticsView {
    Context getContext();
  }
}
