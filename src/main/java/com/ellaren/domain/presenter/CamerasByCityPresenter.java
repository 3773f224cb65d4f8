/*
 * Lists the stored cameras of one city for the attached view. setCity stores the city. attachView
 * stores the view and hands the presenter to the executor. run queries local storage, puts enabled
 * cameras first and posts the list through MainThread, or posts the empty state on a null result
 * or any exception.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.CameraSorter;
import com.ellaren.util.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;

public class CamerasByCityPresenter extends PresenterBase
    implements Interactor, CamerasByCityContract {

  private City city;
  private final ThreadExecutor registry;
  private final MainThread mainThread;
  private CamerasByCityView view;

  @Inject CamerasByCityPresenter(ThreadExecutor myRegistry, MainThread myMainThread) {
    registry = myRegistry;
    mainThread = myMainThread;
  }

  /**
   * Must come before attachView, since the scheduled run reads city.
   */
  @Override public void setCity(City myCity) {
    this.city = myCity;
  }

  @Override public void attachView(CamerasByCityView myView) {
    requireCallback(myView);
    this.view = myView;
    registry.execute(this);
  }

  @Override public void run() {
    try {
      LinkedHashSet<Camera> cameraSet = CameraQuery.findCamerasByCity(view
          .getContext(), city);

      // Only a null set leads to showEmpty; an empty but non-null set is posted to showCameras as
      // an empty list.
      if (cameraSet != null) {
        LinkedHashSet<Camera> sortedSet = CameraSorter.enabledFirst(cameraSet);
        // Copying the LinkedHashSet keeps its iteration order, so the enabled-first order from
        // CameraSorter carries over into the list.
        final ArrayList<Camera> cameraArray = new ArrayList<>(sortedSet);
        postCameras(cameraArray);
      } else {
        postEmpty();
      }
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
      postEmpty();
    }
  }

  private void postCameras(final ArrayList<Camera> cameras) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showCameras(cameras);
      }
    });
  }

  private void postEmpty() {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showEmpty();
      }
    });
  }
}
