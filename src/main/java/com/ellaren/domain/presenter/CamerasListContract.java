package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * The view is attached, and the stored cameras are loaded for it.
 */
public interface CamerasListContract {
  void attachView(CamerasListView view);

  interface CamerasListView extends ContextProvider {
    void showCameras(ArrayList<Camera> cameraArrayList);
  }
}
