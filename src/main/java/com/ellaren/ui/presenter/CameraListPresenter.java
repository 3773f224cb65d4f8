/*
 * Connects a camera repository to a camera list view. loadData and updateCamera attach the
 * presenter to the repository with attachView. The showCameras and showResult callbacks pass
 * results on to the view only while the view reports itself active. setView must run before any
 * callback arrives, since every forward reads view.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.presenter.CameraListContract;
import com.ellaren.ui.activity.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CameraListPresenter implements CameraListContract.CameraListView, CameraSearchContract {

    private CameraListContract cameraRepository;
    private CameraListView view;
    /**
     * Set when the first list arrives through showCameras, so reload can tell a screen that never
     * loaded from one whose cached list was later cleared.
     */
    private boolean camerasLoaded;

    @Inject CameraListPresenter(CameraListContract cameraRepository) {
        this.cameraRepository = cameraRepository;
    }

    @Override public void setView(CameraListView view) {
        if (view == null) throw new IllegalArgumentException("The view must not be null!");
        this.view = view;
    }

    @Override public void loadData() {
        register();
    }

    @Override public void updateCamera(String camera, int armed) {
        cameraRepository.setFilter(camera, armed);
        register();
    }

    /**
     * A cached list is shown directly. A null list after an earlier load, as after onPause or
     * onStop cleared it, re-attaches to fetch again. A null list before any load does nothing.
     */
    @Override public void reload() {
        ArrayList<Camera> cameraList = cameraRepository.getCameras();
        if (cameraList != null) {
            showCameras2(cameraList);
        } else if (camerasLoaded) {
            loadData();
        }
    }

    @Override public void onPause() {
        cameraRepository.clearCameras();
    }

    @Override public void onStop() {
        cameraRepository.clearCameras();
    }

    private void register() {
        cameraRepository.attachView(this);
    }

    @Override public void showCameras(ArrayList<Camera> cameras) {
        camerasLoaded = true;
        showCameras2(cameras);
    }

    @Override public void showResult(Boolean result) {
        showStatus(result);
    }

    /**
     * The view's context must be a BaseActivity, or the cast throws ClassCastException.
     */
    @Override public Context getContext() { return ((BaseActivity) view.getContext()).getApplicationContext(); }

    private void showCameras2(ArrayList<Camera> cameras) {
        if (view.isActive()) view.showCameras(cameras);
    }

    private void showStatus(Boolean result) {
        if (view.isActive()) view.showStatus(result);
    }
}
