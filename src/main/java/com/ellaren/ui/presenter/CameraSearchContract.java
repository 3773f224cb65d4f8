/*
 * Declares the presenter side of a camera list screen, which can set a name and armed filter, and
 * the view it drives, which also supplies a context.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface CameraSearchContract extends BasePresenter {

    interface CameraListView extends ContextProvider {
        boolean isActive();
        void showCameras(ArrayList<Camera> cameras);
        void showStatus(Boolean status);
    }

    void setView(CameraListView view);
    void updateCamera(String name, int armed);
}
