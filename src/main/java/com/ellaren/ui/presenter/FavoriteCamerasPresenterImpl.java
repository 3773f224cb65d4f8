/*
 * Loads favorite cameras through a CamerasContract use case and keeps the last shown list so that
 * reload and onStop can decide what to do. loadData attaches a callback whose results set loaded
 * and then route to the view, so the view must be attached first. start empties the kept list in
 * place, while onStop drops it entirely and hides the content.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import br.com.virtualcamera.R;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.cameras.CamerasContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class FavoriteCamerasPresenterImpl implements FavoriteCamerasPresenter {
  private FavoriteCamerasView view;
  private CamerasContract useCase;
  private ArrayList<Camera> cameras;
  /**
   * Set to true by the first callback of any kind and not reset anywhere in this class.
   */
  private boolean loaded = false;

  @Inject
  FavoriteCamerasPresenterImpl(CamerasContract useCase) {
    this.useCase = useCase;
  }

  @Override public void start() {
    if (cameras != null && cameras.size() > 0) {
      cameras.clear();
    }
  }

  @Override
  public void attachView(FavoriteCamerasView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override public void loadData() {
    loadFavorites();
  }

  @Override
  public void reload() {
    // Loads again when a finished load left no cameras to show
    if ((loaded && cameras == null) || (cameras != null && cameras.size() == 0)) {
      // Example: after onFailure, loaded is true and cameras is null, so reload hides the content
      // and loads again. Before any callback, loaded is false and cameras is null, so nothing
      // happens.
      hideContent();
      loadData();
    }
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onStop() {
    // Acts only when a list is kept. Calling start first also empties that instance for any other
    // holder of it, which includes the list that showFavorites was given.
    if (cameras != null) {
      start();
      cameras = null;
      hideContent();
    }
  }

  private void loadFavorites() {
    useCase.attachCallback(new CamerasContract.View2() {
      @Override public void onCamerasLoaded(ArrayList<Camera> cameras) {
        loaded = true;
        onFavoritesLoaded(cameras);
      }

      @Override public void onFailure() {
        loaded = true;
        onFavoritesLoaded((ArrayList<Camera>) null);
      }

      @Override public void onError(int errorMessage) {
        loaded = true;
        FavoriteCamerasPresenterImpl.this.onError(errorMessage);
      }

      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  /**
   * There are three outcomes. A non-empty list is shown, an empty list shows the
   * none_favorite_cameras message, and null, as sent by onFailure, takes the showEmpty path.
   */
  private void onFavoritesLoaded(ArrayList<Camera> cameras) {
    if (cameras != null) {
      if (cameras.size() > 0) {
        showCameras(cameras);
      } else {
        onError(R.string.none_favorite_cameras);
      }
    } else {
      showEmpty();
    }
  }

  private void showCameras(ArrayList<Camera> cameras) {
    // The list is kept only while the view is active. A result that reaches an inactive view
    // leaves cameras null, so a later reload treats it as nothing shown and loads again.
    if (view.isActive()) {
      this.cameras = cameras;
      view.showFavorites(cameras);
    }
  }

  private void hideContent() {
    if (view.isActive()) {
      view.showEmpty();
    }
  }

  private void showEmpty() {
    if (view.isActive()) {
      view.showLoading();
    }
  }

  private void onError(int errorMessage) {
    if (view.isActive()) {
      view.showMessage(errorMessage);
    }
  }
}
