/*
 * Declares the view callbacks for loading favourite cameras. Unlike the other camera views here,
 * this view also supplies the signed-in User itself, through getUser.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface FavoriteCamerasContract {
    interface View2 extends ContextProvider {
        void onCamerasLoaded(ArrayList<Camera> cameras);

        void onFailure();

        void onError(int resId);

        User getUser();
    }

    void attachCallback(View2 callback);
}
