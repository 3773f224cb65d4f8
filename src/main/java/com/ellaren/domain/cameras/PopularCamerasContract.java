/*
 * Declares the callbacks for the popular-cameras list, with onNoCameras kept separate from
 * onFailure, and the entry point that attaches a view.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface PopularCamerasContract {
    interface View2 extends ContextProvider {
        void onCamerasLoaded(ArrayList<Camera> cameras);

        void onFailure();

        void onNoCameras();
    }

    void attachCallback(View2 callback);
}
