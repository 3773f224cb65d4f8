package com.ellaren.ui.presenter;

/**
 * The factory is an enum singleton, but get() still returns a new presenter on each call.
 */
public enum AnalyticsPresenterFactory implements dagger.a.a_2<AnalyticsPresenter> {
  INSTANCE;

  @Override
  public AnalyticsPresenter get() {
    return new AnalyticsPresenter();
  }

  public static dagger.a.a_2<AnalyticsPresenter> create() {
    return INSTANCE;
  }
}
