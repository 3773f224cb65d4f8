/*
 * Contract for the camera detail presenter: the listener supplies the selected camera, an optional
 * camera list and a context, and receives either the built item list or an error. setHeaderAction
 * passes the action attached to the header.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.BaseMarker;
import com.ellaren.ui.base.ContextProvider;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface CameraDetailView {

    void setListener(CameraDetailListener cameraDetailListener);

    void setHeaderAction(BaseMarker headerAction);

    interface CameraDetailListener extends ContextProvider {
        void showCameras(ArrayList<Renderable> cameraItems);
        void showError();
        /**
         * The selected camera
         */
        Camera getCamera();
        /**
         * Optional input list of cameras
         */
        ArrayList<Camera> getCameras();
    }

}
