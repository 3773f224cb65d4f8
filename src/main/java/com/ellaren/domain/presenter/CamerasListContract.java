package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * Declares only a view type and no presenter methods.
 */
public interface CamerasListContract {
  interface CamerasListView extends ContextProvider {
    void showCameras(ArrayList<Camera> cameraArrayList);
  }
}
