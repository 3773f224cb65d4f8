/*
 * Declares the favorite-cameras presenter contract on top of BasePresenter, and the nested
 * Listener that the view implements: an isActive check, display calls for empty, list, error and
 * message states, and a context from ContextProvider.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface FavoriteCamerasView extends BasePresenter {

    void setUser(User user);

    void setView(FavoriteCamerasView.Listener view);

    void releaseCameras();

    interface Listener extends ContextProvider {

        boolean isActive();

        void showEmpty();

        void showCameras(ArrayList<Camera> cameras);

        void showError();

        void showMessage(int resource);
    }
}
