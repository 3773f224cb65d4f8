/*
 * Keeps the camera set and cluster manager handed in by the map screen. When clear is called, it
 * passes that cluster manager to a CameraMapContract use case and attaches a callback that
 * forwards the use case's outcomes to the view. setClusterManager and attachView should run before
 * clear, since the manager is read then and the callback reads the view. Every outcome is dropped
 * while the view is inactive.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.presenter.CameraMapContract;
import com.ellaren.util.CameraSorter;
import com.google.maps.android.clustering.ClusterManager;

import java.util.LinkedHashSet;

import javax.inject.Inject;

public class CameraClusterPresenterImpl implements CameraClusterPresenter {
  private CameraClusterView view;
  private CameraMapContract useCase;
  private LinkedHashSet<Camera> cameras;
  private ClusterManager clusterManager;

  @Inject
  CameraClusterPresenterImpl(CameraMapContract useCase) {
    this.useCase = useCase;
  }

  @Override public void clear() {
    loadClusters();
  }

  @Override public void attachView(CameraClusterView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override public void setClusterManager(ClusterManager clusterManager) {
    this.clusterManager = clusterManager;
  }

  /**
   * The previous set is emptied in place before the new one replaces it, so any other holder of
   * the old set instance sees it empty afterwards.
   */
  @Override public void setCameras(LinkedHashSet<Camera> cameras) {
    clearCameras();
    this.cameras = cameras;
  }

  @Override public LinkedHashSet<Camera> getCameras() {
    // Returns what CameraSorter.enabledFirst makes of the stored set, not the stored field itself.
    return CameraSorter.enabledFirst(cameras);
  }

  /**
   * A null set or an already empty set is left alone.
   */
  public void clearCameras() {
    if (cameras != null && cameras.size() > 0) {
      cameras.clear();
    }
  }

  private void loadClusters() {
    useCase.setClusterManager(clusterManager);
    useCase.attachView(new CameraMapContract.CameraMapView() {
      @Override public void showCameras() {
        onLoaded();
      }

      @Override public void showEmpty() {
        onEmpty();
      }

      @Override public void showError() {
        onError();
      }

      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  private void onLoaded() {
    if (view.isActive()) {
      view.showCameras();
    }
  }

  private void onEmpty() {
    if (view.isActive()) {
      view.showEmpty();
    }
  }

  private void onError() {
    if (view.isActive()) {
      view.showError();
    }
  }
}
