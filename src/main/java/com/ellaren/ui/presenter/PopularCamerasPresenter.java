/*
 * Loads popular cameras. loadData registers a callback on the popular-cameras use case, and reload
 * clears the held list first. Results are sorted by handleCameras and reach the CameraListView
 * only while isActive() is true, and a list is kept only when it is shown. onStop also clears the
 * list. attachView must run first, since every callback dereferences view.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.util.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

public class PopularCamerasPresenter implements CameraListContract {

    private CameraListView view;

    private ArrayList<Camera> cameras;
    private com.ellaren.domain.cameras.PopularCamerasContract popularUseCase;

    @Inject
    PopularCamerasPresenter(com.ellaren.domain.cameras.PopularCamerasContract popularUseCase) {
        this.popularUseCase = popularUseCase;
    }

    @Override
    public void attachView(CameraListView view) {
        if (view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    @Override
    public void loadData() {
        fetchPopular();
    }

    /**
     * Clearing first empties the old list before the new callback is registered.
     */
    @Override
    public void reload() {
        clearCameras();
        loadData();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        clearCameras();
    }

    private void fetchPopular() {
        Logger.log("get popular");

        popularUseCase.attachCallback(new com.ellaren.domain.cameras.PopularCamerasContract.View2() {
            @Override
            public void onCamerasLoaded(ArrayList<Camera> cameras) {
                handleCameras(cameras);
            }

            @Override
            public void onFailure() {
                showError();
            }

            @Override
            public void onNoCameras() {
                showNoCameras();
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    /**
     * A non-empty list is shown, an empty list shows the empty state, and null shows the
     * no-cameras state, the same state as the use case's onNoCameras. For example, 0 cameras leads
     * to showEmpty, while null leads to showNoCameras.
     */
    private void handleCameras(ArrayList<Camera> cameras) {
        if (cameras != null) {
            if (cameras.size() > 0) {
                showCameras(cameras);
            } else {
                showEmpty();
            }
        } else {
            showNoCameras();
        }
    }

    private void showCameras(ArrayList<Camera> cameras) {
        if (view.isActive()) {
            this.cameras = cameras;
            view.showCameras(cameras);
        }
    }

    private void showNoCameras() {
        if (view.isActive()) {
            view.showNoCameras();
        }
    }

    private void showError() {
        if (view.isActive()) {
            view.showError();
        }
    }

    private void showEmpty() {
        if (view.isActive()) {
            view.showEmpty();
        }
    }

    /**
     * Empties the same list object that showCameras passed to the view, then drops the reference.
     */
    private void clearCameras() {
        if (cameras != null) {
            cameras.clear();
        }
        cameras = null;
    }
}
