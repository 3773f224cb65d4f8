/*
 * Contract for a camera-list presenter. The screen attaches a CameraListView that reports whether
 * it is active and receives cameras or the no-cameras, empty or error state.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface CameraListContract extends BasePresenter {

    void attachView(CameraListView view);

    interface CameraListView extends ContextProvider {

        boolean isActive();

        void showCameras(ArrayList<Camera> cameras);

        void showNoCameras();

        void showEmpty();

        void showError();

    }

}
