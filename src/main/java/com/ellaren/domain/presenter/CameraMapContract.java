/*
 * Defines how the camera map screen and its presenter talk. The view supplies a Context and three
 * outcome callbacks, and the presenter is given the view and the ClusterManager it fills with
 * cameras.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;
import com.google.maps.android.clustering.ClusterManager;

public interface CameraMapContract {

    interface CameraMapView extends ContextProvider {
        void showCameras();
        void showError();
        void showEmpty();
    }

    void attachView(CameraMapView cameraMapView);
    void setClusterManager(ClusterManager clusterManager);
}
