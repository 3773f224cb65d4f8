/*
 * Sends a favorite request for the view's camera and reports the outcome. attachView stores the
 * view and hands the presenter to the executor; run calls the favorite service and posts either
 * the returned flag or an error through MainThread.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.service.FavoriteCameraService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class FavoritePresenter extends PresenterBase implements Interactor, FavoriteContract {

  private final ThreadExecutor registry;
  private final MainThread mainThread;
  private FavoriteView view;

  @Inject
  FavoritePresenter(ThreadExecutor myRegistry, MainThread myMainThread) {
    registry = myRegistry;
    mainThread = myMainThread;
  }

  @Override public void attachView(FavoriteView myView) {
    requireCallback(myView);
    this.view = myView;
    registry.execute(this);
  }

  /**
   * Reads the camera name and id from the view when run executes, not when attachView is called.
   */
  @Override public void run() {
    try {
      final JsonNode rootNode = FavoriteCameraService
          .setFavoriteCamera(view.getContext(), view.getCameraName(), view.getCameraId());

      if (rootNode != null) {
        // If the response lacks isFavorite, get returns null and asBoolean throws a
        // NullPointerException, which the catch turns into showError; a non-boolean value is
        // converted by Jackson's asBoolean rules.
        postFavorite(rootNode.get("isFavorite").asBoolean());
      } else {
        postError();
      }
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
      postError();
    }
  }

  private void postFavorite(final boolean isFavorite) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showFavorite(isFavorite);
      }
    });
  }

  private void postError() {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showError();
      }
    });
  }
}
