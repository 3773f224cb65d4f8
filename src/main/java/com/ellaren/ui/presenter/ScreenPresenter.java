/*
 * Holds a SimpleNavigator injected through its constructor and a view set by setView, which
 * rejects null; nothing in the class reads either afterwards.
 */
package com.ellaren.ui.presenter;

import com.ellaren.core.SimpleNavigator;

import javax.inject.Inject;

public class ScreenPresenter implements ScreenContract {

  private ScreenContract.View2 view;
  private SimpleNavigator navigator;

  @Inject
  ScreenPresenter(SimpleNavigator navigator) {
    this.navigator = navigator;
  }

  @Override public void setView(ScreenContract.View2 view) {
    if (view == null) throw new IllegalArgumentException("The view must not be null!");
    this.view = view;
  }
}
