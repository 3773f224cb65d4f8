package com.ellaren.ui.presenter;

/**
 * The factory is an enum singleton, but get() still returns a new presenter on each call.
 */
public enum AnalyticsPresenterFactory implements dagger.internal.Factory<AnalyticsPresenter> {
  INSTANCE;

  @Override
  public AnalyticsPresenter get() {
    return new AnalyticsPresenter();
  }

  public static dagger.internal.Factory<AnalyticsPresenter> create() {
    return INSTANCE;
  }
}
