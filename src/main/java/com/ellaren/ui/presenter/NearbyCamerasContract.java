package com.ellaren.ui.presenter;

import android.location.Location;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * Cameras around the device's location. The presenter checks isFragmentAdded() before every view
 * update.
 */
public interface NearbyCamerasContract extends BasePresenter {

  void attachView(NearbyCamerasView view);

  void start();

  boolean hasCameras();

  interface NearbyCamerasView extends ContextProvider {

    boolean isFragmentAdded();

    void displayCameras(ArrayList<Camera> cameras);

    void hideRefreshing();

    void showLoading();

    void showNoCameras();

    void showSyncing();

    void showLoadError();

    void onLocationReceived(Location location);

    void showGpsError();
  }
}
