/*
 * Declares how a view supplies the camera id, token and location to check, and receives a boolean
 * result through onLocationChecked.
 */
package com.ellaren.domain.presenter;

import android.location.Location;

import com.ellaren.ui.base.ContextProvider;

public interface CameraLocationContract {
  void setView(View view);

  void setCameraId(int cameraId);

  void setLocation(Location location);

  void setToken(String token);

  interface View extends ContextProvider {
    void onLocationChecked(boolean result);
  }
}
