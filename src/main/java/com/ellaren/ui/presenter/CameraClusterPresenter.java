/*
 * Contract for a presenter that holds a set of cameras and passes a map ClusterManager on to
 * loading. It reports loaded, empty or error outcomes to a view that supplies a Context and an
 * active flag.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;
import com.google.maps.android.clustering.ClusterManager;

import java.util.LinkedHashSet;

/**
 * Methods used to listen to clusters and show camera location.
 */
public interface CameraClusterPresenter {

  void clear();

  void attachView(CameraClusterView view);

  void setClusterManager(ClusterManager clusterManager);

  void setCameras(LinkedHashSet<Camera> cameras);

  LinkedHashSet<Camera> getCameras();

  interface CameraClusterView extends ContextProvider {
    void showCameras();

    void showEmpty();

    void showError();

    boolean isActive();
  }
}
