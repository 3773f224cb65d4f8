/*
 * Shows the cameras of one city. setCity stores the city and attachView the screen; loadData then
 * passes the city to the use case and attaches an adapter that forwards its results. Cameras and
 * the empty case reach the screen only while it is active, and the empty case is shown as an
 * error.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.domain.presenter.CamerasByCityContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class CityCameraPresenter implements CamerasContract {

  private CamerasByCityContract useCase;
  private City city;
  private CamerasView view;

  @Inject
  CityCameraPresenter(CamerasByCityContract useCase) {
    this.useCase = useCase;
  }

  @Override public void attachView(CamerasView view) {
    if (view == null) throw new IllegalArgumentException("The view must not be null!");
    this.view = view;
  }

  @Override public void setCity(City city) {
    this.city = city;
  }

  @Override public void loadData() {
    loadCameras();
  }

  @Override public void reload() {

  }

  @Override public void onPause() {

  }

  @Override public void onStop() {

  }

  /**
   * The adapter asks the attached view for its context, so attachView must be called before
   * loadData.
   */
  private void loadCameras() {
    useCase.setCity(city);
    useCase.attachView(new CamerasByCityContract.CamerasByCityView() {
      @Override
      public void showCameras(ArrayList<Camera> cameras) {
        CityCameraPresenter.this.showCameras(cameras);
      }

      @Override
      public void showEmpty() {
        // An empty result is reported to the screen as an error.
        CityCameraPresenter.this.showError();
      }

      @Override
      public Context getContext() {
        return CityCameraPresenter.this.view.getContext();
      }
    });
  }

  private void showCameras(ArrayList<Camera> cameras) {
    if (view.isActive()) {
      view.showCameras(cameras);
    }
  }

  private void showError() {
    if (view.isActive()) {
      view.showError();
    }
  }
}
