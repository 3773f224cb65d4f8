/*
 * Presenter that asks a FavoriteCamerasContract use case for the user's favorite cameras and
 * forwards the outcome to a view Listener. A non-empty list is shown and cached, an empty list
 * becomes a message, and a failure becomes an error. onStop drops the cache, and reload then
 * either redraws from the cache or fetches again. setView must come before any load, because every
 * display step checks the view's isActive first.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import br.com.virtualcamera.R;

import com.ellaren.domain.cameras.FavoriteCamerasContract;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.User;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the user's favorite cameras and updates the view.
 */
public class FavoriteCamerasPresenter2 implements FavoriteCamerasView {

    /**
     * Cache of the last list shown; set only when an active view receives a non-empty list, and
     * null after a release.
     */
    private ArrayList<Camera> cameras;
    private FavoriteCamerasView.Listener view;
    private User user;

    private FavoriteCamerasContract useCase;
    /**
     * Set by onStop, so a later reload fetches again after the cache was released.
     */
    private boolean pendingReload;

    @Inject
    FavoriteCamerasPresenter2(FavoriteCamerasContract useCase) {
        this.useCase = useCase;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void setView(FavoriteCamerasView.Listener view) {
        if (view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    @Override
    public void loadData() {
        // The empty state is shown only for a cached list with no items; a null cache skips it,
        // and the fetch follows either way.
        if (cameras != null && cameras.size() <= 0) {
            showEmpty();
        }
        fetchCameras();
    }

    /**
     * Shows the cached cameras again, or loads them again if the presenter was stopped.
     */
    @Override
    public void reload() {
        // Example: after onStop the cache is null and pendingReload is true, so reload calls
        // loadData; before any onStop with no cache, reload does nothing. The flag is never
        // cleared here, so every later uncached reload fetches again.
        if (cameras != null) {
            showCameras(this.cameras);
        } else if (pendingReload) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        /* Nothing to do here */
    }

    @Override
    public void onStop() {
        pendingReload = true;
        releaseCameras();
    }

    @Override
    public void releaseCameras() {
        // An empty list is kept rather than nulled, so it still counts as cached for reload and
        // loadData.
        if (cameras != null && cameras.size() > 0) {
            cameras.clear();
            cameras = null;
        }
    }

    private void fetchCameras() {
        // Each call attaches a fresh callback, and the use case reads the user and context through
        // it, so setUser and setView should come first.
        useCase.attachCallback(new FavoriteCamerasContract.View2() {
            @Override
            public void onCamerasLoaded(ArrayList<Camera> cameras) {
                FavoriteCamerasPresenter2.this.onCamerasLoaded(cameras);
            }

            @Override
            public void onError(int message) {
                FavoriteCamerasPresenter2.this.showMessage(message);
            }

            @Override
            public void onFailure() {
                // A failure is routed as a null list, which onCamerasLoaded turns into showError.
                FavoriteCamerasPresenter2.this.onCamerasLoaded(null);
            }

            @Override
            public User getUser() {
                return user;
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    private void onCamerasLoaded(ArrayList<Camera> cameras) {
        if (cameras != null) {
            if (cameras.size() > 0) {
                showCameras(cameras);
            } else {
                showMessage(R.string.none_favorite_cameras);
            }
        } else {
            showError();
        }
    }

    private void showCameras(ArrayList<Camera> cameras) {
        // When the view is inactive the list is neither shown nor cached, so the previous cache
        // stays.
        if (view.isActive()) {
            this.cameras = cameras;
            view.showCameras(cameras);
        }
    }

    private void showEmpty() {
        if (view.isActive()) {
            view.showEmpty();
        }
    }

    private void showError() {
        if (view.isActive()) {
            view.showError();
        }
    }

    private void showMessage(int message) {
        if (view.isActive()) {
            view.showMessage(message);
        }
    }
}
