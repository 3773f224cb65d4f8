/*
 * Declares the view callbacks for nearby cameras. setLocation supplies the position that run
 * measures distances from, and it must be called before attachCallback starts the load.
 */
package com.ellaren.domain.cameras;

import android.location.Location;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface NearbyCamerasContract {
    interface View2 extends ContextProvider {
        void onCamerasLoaded(ArrayList<Camera> cameras);

        void onFailure();

        void onLocationFailure();
    }

    void setLocation(Location location);
    void attachCallback(View2 callback);
}
