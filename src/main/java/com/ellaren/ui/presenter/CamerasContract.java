package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * The view either shows a camera list or an error, and reports whether it is active.
 */
public interface CamerasContract extends BasePresenter {

  void setCity(City city);

  void attachView(CamerasView view);

  interface CamerasView extends ContextProvider {

    boolean isActive();

    void showCameras(ArrayList<Camera> cameras);

    void showError();
  }
}
