/*
 * Presenter takes a city and a view; the view then shows that city's cameras as a list or an empty
 * state.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface CamerasByCityContract {
  void setCity(City city);

  void attachView(CamerasByCityView view);

  interface CamerasByCityView extends ContextProvider {
    void showCameras(ArrayList<Camera> cameraArrayList);
    void showEmpty();
  }
}
