/*
 * Loads all cached cameras on a background thread, adds those with a position to a map
 * ClusterManager, and reports one outcome on the main thread: cameras shown, empty, or error.
 * attachView queues run at once, so setClusterManager must be called first; otherwise run reaches
 * a null clusterManager as soon as a camera qualifies. The outcome callbacks reach the view only
 * through runner.post.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.adapter.cluster.CameraClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class CameraMapPresenter extends PresenterBase implements Interactor, CameraMapContract {

    private final ThreadExecutor registry;
    private final MainThread runner;

    private CameraMapView view;
    private ClusterManager clusterManager;

    @Inject
    CameraMapPresenter(ThreadExecutor registry, MainThread runner) {
        this.registry = registry;
        this.runner = runner;
    }

    @Override
    public void attachView(CameraMapView cameraMapView) {
        requireCallback(cameraMapView);
        this.view = cameraMapView;
        registry.execute(this);
    }

    @Override
    public void run() {

        ArrayList<Camera> cameraList = CameraQuery.findAllCameras(view.getContext());

        // null here means the query threw, which is reported as an error; an empty list means
        // nothing is cached.
        if (cameraList != null) {
            if (cameraList.size() > 0) {
                // Cameras without a position are left off the map
                for (Camera camera : cameraList) {
                    // A coordinate string that parses to zero excludes the camera. For example,
                    // "0.0" with "2.1" is skipped, while "41.3" with "2.1" is added. The check
                    // applies to latitude and longitude separately.
                    if (Float.parseFloat(camera.getLatitude()) != 0 && Float.parseFloat(camera.getLongitude()) != 0) {
                        clusterManager.addItem(new CameraClusterItem(camera));
                    }
                }

                // This is posted even when every camera was skipped, so showCameras can arrive
                // with no items added.
                notifyCameras();
            } else {
                notifyEmpty();
            }
        } else {
            notifyError();
        }
    }

    @Override
    public void setClusterManager(ClusterManager clusterManager) {
        this.clusterManager = clusterManager;
    }

    /**
     * View callbacks are wrapped in a Runnable and posted to the main thread, because run executes
     * on the executor's worker thread.
     */
    private void notifyCameras() {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.showCameras();
            }
        });
    }

    private void notifyEmpty() {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.showEmpty();
            }
        });
    }

    private void notifyError() {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.showError();
            }
        });
    }
}
