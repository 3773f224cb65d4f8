/*
 * Loads every stored camera and hands the list to the attached view. attachView stores the view
 * and hands the presenter to the executor; run queries local storage and posts the result through
 * MainThread.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

public class CamerasListPresenter extends PresenterBase
    implements Interactor, CamerasListContract {

  private final ThreadExecutor registry;
  private final MainThread mainThread;
  private CamerasListView view;

  @Inject CamerasListPresenter(ThreadExecutor myRegistry, MainThread myMainThread) {
    registry = myRegistry;
    mainThread = myMainThread;
  }

  @Override public void attachView(CamerasListView myView) {
    this.view = myView;
    registry.execute(this);
  }

  @Override public void run() {
    try {
      ArrayList<Camera> cameras =
          CameraQuery.findAllCameras(view.getContext());
      // The query result is passed on as is, so a null or empty list reaches showCameras
      // unchanged.
      postCameras(cameras);
    } catch (Exception e) {
      // On an exception nothing is posted, so the view gets no callback.
      if (Logger.enabled) e.printStackTrace();
    }
  }

  private void postCameras(final ArrayList<Camera> cameras) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showCameras(cameras);
      }
    });
  }
}
