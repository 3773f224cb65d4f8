/*
 * Finds cameras near the device. loadData, which start and reload also use, clears any held list
 * and checks the location settings. It then asks SmartLocation for one fix, with this object as
 * the listener. onLocationUpdated stores the fix, shows it, and hands it to the nearby use case
 * before registering the callback that returns cameras. Results reach the view only while
 * isFragmentAdded() is true, and a list is kept only when it is shown. Before attachView, loadData
 * only clears the list, and the attached view must be a NearbyFragment because loadData casts it.
 */
package com.ellaren.ui.presenter;

import android.content.Context;
import android.location.Location;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.fragment.camera.NearbyFragment;
import com.ellaren.util.Logger;
import com.ellaren.util.LocationChecker;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.utils.LocationState;

import java.util.ArrayList;

import javax.inject.Inject;

public class NearbyCamerasPresenter implements NearbyCamerasContract, OnLocationUpdatedListener {

    /**
     * Null means no list is held, which is what hasCameras tests. It is non-null only after a
     * non-empty list was shown and before the next clear.
     */
    private ArrayList<Camera> cameras = null;
    private Location location;
    private NearbyCamerasView view;
    private com.ellaren.domain.cameras.NearbyCamerasContract nearbyUseCase;

    @Inject
    NearbyCamerasPresenter(com.ellaren.domain.cameras.NearbyCamerasContract nearbyUseCase) {
        this.nearbyUseCase = nearbyUseCase;
    }

    @Override
    public void attachView(NearbyCamerasView view) {
        if (view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    /**
     * The list is cleared before the settings check, so hasCameras is false while a new search
     * runs and stays false if location is unavailable.
     */
    @Override
    public void loadData() {
        clearCameras();
        if (view != null) {
            if (LocationChecker.checkLocationEnabled(((NearbyFragment) view).getHostActivity())) {
                requestLocation();
            } else {
                if (view.isFragmentAdded()) {
                    view.showGpsError();
                }
            }
        }
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public boolean hasCameras() {
        return cameras != null;
    }

    @Override
    public void reload() {
        loadData();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        clearCameras();
    }

    /**
     * Runs when SmartLocation delivers the fix. The location is stored before fetchNearby, because
     * fetchNearby hands this field to the use case.
     */
    @Override
    public void onLocationUpdated(Location location) {
        this.location = location;
        updateLocation(location);
        fetchNearby();
    }

    /**
     * The location is set on the use case before the callback is attached. A general failure shows
     * the syncing state, and a location failure shows the no-cameras state.
     */
    private void fetchNearby() {
        Logger.log("getNearby");

        nearbyUseCase.setLocation(location);
        nearbyUseCase.attachCallback(new com.ellaren.domain.cameras.NearbyCamerasContract.View2() {
            @Override
            public void onCamerasLoaded(ArrayList<Camera> cameras) {
                handleCameras(cameras);
            }

            @Override
            public void onFailure() {
                showSyncing();
            }

            @Override
            public void onLocationFailure() {
                showNoCameras();
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    /**
     * Has three outcomes: a non-empty list is shown and kept, an empty list shows the no-cameras
     * state, and null only stops the refresh indicator. For example, 3 cameras go to
     * displayCameras, while 0 cameras go to showNoCameras.
     */
    private void handleCameras(ArrayList<Camera> cameras) {
        if (cameras != null) {
            if (cameras.size() > 0) {
                showCameras(cameras);
            } else {
                showNoCameras();
            }
        } else {
            hideRefreshing();
        }
    }

    private void showCameras(ArrayList<Camera> cameras) {
        if (view.isFragmentAdded()) {
            this.cameras = cameras;
            view.displayCameras(cameras);
        }
    }

    private void hideRefreshing() {
        if (view.isFragmentAdded()) {
            view.hideRefreshing();
        }
    }

    private void showNoCameras() {
        if (view.isFragmentAdded()) {
            view.showNoCameras();
        }
    }

    private void showSyncing() {
        if (view.isFragmentAdded()) {
            view.showSyncing();
        }
    }

    /**
     * clear() empties the same list object that was passed to displayCameras, not a copy, before
     * the reference is dropped.
     */
    private void clearCameras() {
        if (cameras != null) {
            cameras.clear();
        }
        cameras = null;
    }

    private void updateLocation(Location location) {
        if (view.isFragmentAdded()) {
            view.onLocationReceived(location);
        }
    }

    /**
     * A disabled location service and a missing provider both lead to showGpsError. showLoading
     * runs only when a fix is actually requested, and a null SmartLocation is just logged. Nothing
     * happens at all unless the fragment is added.
     */
    private void requestLocation() {
        if (view.isFragmentAdded()) {
            SmartLocation smartLocation = SmartLocation.with(view.getContext());
            if (smartLocation != null) {
                LocationState state = smartLocation.location().state();
                if (state.locationServicesEnabled()) {
                    if (state.isAnyProviderAvailable()) {
                        view.showLoading();
                        smartLocation.location()
                                .oneFix()
                                .start(this);
                    } else {
                        view.showGpsError();
                    }
                } else {
                    view.showGpsError();
                }
            } else {
                Logger.log("SmartLocation Null");
            }
        }
    }
}
