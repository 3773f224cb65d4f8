/*
 * Contract between a camera list screen and its presenter: the view supplies a context and
 * receives cameras or a boolean outcome, while the presenter holds the filter and the cache.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface CameraListContract {

    interface CameraListView extends ContextProvider {
        void showResult(Boolean result);
        void showCameras(ArrayList<Camera> cameras);
    }

    void attachView(CameraListView view);
    void setFilter(String query, int mode);
    void clearCameras();
    ArrayList<Camera> getCameras();
}
