/*
 * Declares loading a camera by id, with the result returned through View.onCameraLoaded.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;

public interface CameraContract {
  void setView(View view);

  void loadCamera(String cameraId);

  interface View {
    void onCameraLoaded(Camera camera);
  }
}
