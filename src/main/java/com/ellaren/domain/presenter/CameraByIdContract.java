/*
 * Presenter takes a camera id and a view; the view then shows one camera or an empty state.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

public interface CameraByIdContract {
  void attachView(CameraByIdView view);

  void setCameraId(int cameraId);

  interface CameraByIdView extends ContextProvider {
    void showCamera(Camera camera);
    void showEmpty();
  }
}
