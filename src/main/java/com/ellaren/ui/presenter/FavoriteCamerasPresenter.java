/*
 * Contract for a presenter that loads the favorites list. Its view shows cameras, a message by
 * resource id, and loading and empty states, and it reports whether it is still active.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * Interface used to retrieve cameras of the favorites list.
 */
public interface FavoriteCamerasPresenter extends BasePresenter {
  interface FavoriteCamerasView extends ContextProvider {
    void showFavorites(ArrayList<Camera> cameras);

    void showMessage(int messageId);

    boolean isActive();

    void showEmpty();

    void showLoading();
  }

  void start();

  void attachView(FavoriteCamerasView view);
}
