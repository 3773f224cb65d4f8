/*
 * Declares the callbacks a view must implement to receive the user's own cameras, and the one
 * entry point that attaches that view and starts loading.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface CamerasContract {
    interface View2 extends ContextProvider {
        void onCamerasLoaded(ArrayList<Camera> cameras);

        void onFailure();

        void onError(int resId);
    }

    void attachCallback(View2 callback);
}
