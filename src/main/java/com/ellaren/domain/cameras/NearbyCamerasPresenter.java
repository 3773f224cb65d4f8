/*
 * Orders the locally stored cameras by distance from a given location and reports them to a view.
 * setLocation must come before attachCallback, because attachCallback passes the presenter to
 * registry.execute and run uses the stored location for every camera. run reads all cameras from
 * the local store, computes each distance in km, sorts the list and posts it through mainThread.
 * The triedFallback flag changes how an empty store is reported on later runs.
 */
package com.ellaren.domain.cameras;

import android.location.Location;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.presenter.PresenterBase;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.CameraSorter;
import com.ellaren.util.GeoUtils;
import com.ellaren.util.Logger;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import javax.inject.Inject;

public class NearbyCamerasPresenter extends PresenterBase
        implements Interactor, NearbyCamerasContract {
    private NearbyCamerasContract.View2 callback;
    private final ThreadExecutor registry;
    private final MainThread mainThread;
    /**
     * Set by setLocation and read by run once for each camera's distance.
     */
    private Location location;
    // Set after the first empty result; later runs then report whatever is stored.
    private boolean triedFallback = false;

    @Inject
    NearbyCamerasPresenter(ThreadExecutor registry, MainThread mainThread) {
        this.registry = registry;
        this.mainThread = mainThread;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void attachCallback(NearbyCamerasContract.View2 callback) {
        requireCallback(callback);
        this.callback = callback;
        registry.execute(this);
    }

    @Override
    public void run() {
        try {
            final ArrayList<Camera> cameras = CameraQuery.findAllCameras(callback.getContext());

            // On the first run with no cameras, the flag is set and onFailure is sent. Later runs
            // pass this test anyway: an empty list is then posted as loaded, while a null list
            // still gives onFailure.
            if ((cameras != null && cameras.size() > 0) || triedFallback) {
                if (cameras != null) {
                    ArrayList<Camera> camList = new ArrayList<>(cameras.size());
                    for (Camera camera : cameras) {
                        // Latitude and longitude are stored as strings and parsed here. A value
                        // that cannot be parsed throws, and the catch turns that into
                        // onLocationFailure.
                        camera.setDistanceOfUser(GeoUtils.distanceKm(location,
                                                                new LatLng(Double.parseDouble(camera.getLatitude()),
                                                                        Double.parseDouble(camera.getLongitude()))));

                        camList.add(camera);
                    }
                    // Sorting happens only after the loop has given every camera its distance.
                    CameraSorter.sortByDistance(camList);
                    dispatchCameras(camList);
                } else {
                    dispatchFailure();
                }
            } else {
                triedFallback = true;
                dispatchFailure();
            }
        } catch (Exception e) {
            // Any exception, not just a location problem, is reported to the view as
            // onLocationFailure.
            if (Logger.enabled) e.printStackTrace();
            dispatchLocationFailure();
        }
    }

    private void dispatchCameras(final ArrayList<Camera> cameras) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCamerasLoaded(cameras);
            }
        });
    }

    private void dispatchFailure() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    private void dispatchLocationFailure() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLocationFailure();
            }
        });
    }
}
