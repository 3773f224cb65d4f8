/*
 * On loadData, attaches an anonymous FavoriteView to a FavoriteContract use case. The use case
 * reads its name, id and context through that adapter, which pulls them from the attached view,
 * and reports back a boolean or an error. attachView must run first, since every adapter method
 * and outcome handler reads the view. Outcomes that arrive after the view becomes inactive are
 * dropped.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.presenter.FavoriteContract;

import javax.inject.Inject;

public class SessionPresenterImpl implements SessionPresenter {
  private SessionView view;
  private FavoriteContract useCase;

  @Inject SessionPresenterImpl(FavoriteContract useCase) {
    this.useCase = useCase;
  }

  @Override public void attachView(SessionView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override public void loadData() {
    loadSession();
  }

  @Override public void reload() {
  }

  @Override public void onPause() {
  }

  @Override public void onStop() {
  }

  private void loadSession() {
    useCase.attachView(new FavoriteContract.FavoriteView() {
      @Override public void showFavorite(boolean isFavorite) {
        onSessionChecked(isFavorite);
      }

      @Override public void showError() {
        onSessionFailed();
      }

      // Values are read from the view at each call rather than copied at load time, so a change in
      // the view before the use case asks for them is picked up.
      @Override public String getCameraName() {
        return view.getEmail();
      }

      @Override public int getCameraId() {
        return view.getErrorResId();
      }

      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  private void onSessionChecked(boolean isFavorite) {
    if (view.isActive()) {
      view.showSessionState(isFavorite);
    }
  }

  private void onSessionFailed() {
    if (view.isActive()) {
      view.showSessionError();
    }
  }
}
