/*
 * Builds the item list for a camera detail screen on a background thread: a header for the
 * selected camera followed by related cameras. setListener stores the listener and queues this
 * presenter on the ThreadExecutor, so setHeaderAction must be called before it for the header to
 * carry the action. run chooses the related cameras by the camera's private flag: for a private
 * camera, the listener's own list sorted by title; otherwise every locally stored camera, ranked
 * by distance from the selected one. Results or errors are posted to the listener through
 * MainThread.
 */
package com.ellaren.domain.presenter;

import android.location.Location;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.CameraHeader;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.base.BaseMarker;
import com.ellaren.util.CameraSorter;
import com.ellaren.util.GeoUtils;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import javax.inject.Inject;

public class CameraDetailPresenter extends PresenterBase implements Interactor, CameraDetailView {

    private final ThreadExecutor repository;
    private final MainThread uiThread;
    private CameraDetailListener listener;
    private BaseMarker headerAction;

    @Inject
    CameraDetailPresenter(ThreadExecutor threadExecutor, MainThread mainThread) {
        repository = threadExecutor;
        uiThread = mainThread;
    }

    @Override
    public void setListener(CameraDetailListener cameraDetailListener) {
        requireCallback(cameraDetailListener);
        listener = cameraDetailListener;

        repository.execute(this);
    }

    @Override
    public void setHeaderAction(BaseMarker headerAction) {
        this.headerAction = headerAction;
    }

    @Override
    public void run() {
        try {
            ArrayList<Renderable> cameraItems = new ArrayList<>();
            Camera camera = listener.getCamera();
            if (camera != null) {
                ArrayList<String> channels = ModelMapper.splitChannels(camera.getChannels());

                // The view count in the header is the sum of the web and mobile counts; for
                // example, 120 and 30 give 150.
                cameraItems.add(new CameraHeader(camera.getUser(), camera.getTitle(), camera.getCity(), camera.getRemoteId(), (camera.getViews() + camera.getViewsMobile()), headerAction, channels));
                if (camera.isPrivate()) {
                    ArrayList<Camera> cameras = listener.getCameras();
                    if (cameras != null) {
                        // Private cameras come only from the listener's list. A null list posts an
                        // error, but the header alone is still sent as success below, so the
                        // listener can receive both callbacks.
                        CameraSorter.sortByTitle(cameras);
                        cameraItems.addAll(cameras);
                    } else {
                        notifyError();
                    }
                } else {

                    ArrayList<Camera> cameras = new ArrayList<>();
                    if (cameras.size() <= 0) {
                        cameras = CameraQuery.findAllCameras(listener.getContext());
                    }
                    if (cameras != null) {
                        for (Camera sharedCamera : cameras) {
                            // Every stored camera is marked not private before it is listed.
                            sharedCamera.setIsPrivate(false);
                        }
                        // sortByDistance here only stamps each camera's distance from the selected
                        // one. CameraSorter does the ordering on the next line, and then enabled
                        // cameras are moved to the front.
                        cameras = sortByDistance(cameras, camera);
                        CameraSorter.sortByDistance(cameras);
                        cameras = CameraSorter.enabledFirst(cameras);
                        // The first entry after sorting is dropped, so the list is one shorter
                        // than the stored set; with a single stored camera, nothing is added.
                        if(cameras.size() > 0) {
                            cameras.remove(0);
                        }
                        cameraItems.addAll(cameras);
                    } else {
                        notifyError();
                    }

                }
            } else {
                notifyError();
            }

            // With no items at all, which happens only when the selected camera is null, an error
            // is posted.
            if (cameraItems.size() > 0) {
                notifySuccess(cameraItems);
            } else {
                notifyError();
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();

            notifyError();
        }
    }

    /**
     * Keeps the input order. It returns a new list holding the same Camera objects after setting
     * each one's distance in km from telegram's coordinates. Coordinates are parsed from strings,
     * so an unparsable value throws NumberFormatException, which run reports as an error.
     */
    private static ArrayList<Camera> sortByDistance(ArrayList<Camera> unsortedList, Camera telegram) {
        ArrayList<Camera> sortedList = new ArrayList<>(unsortedList.size());
        Location userLocation = new Location(telegram.getTitle());
        userLocation.setLatitude(Double.parseDouble(telegram.getLatitude()));
        userLocation.setLongitude(Double.parseDouble(telegram.getLongitude()));

        for (Camera camera : unsortedList) {

            double distance = GeoUtils.distanceKm(userLocation, new LatLng(Double.parseDouble(camera.getLatitude()), Double.parseDouble(camera.getLongitude())));

            camera.setDistanceOfUser(distance);
            sortedList.add(camera);

        }

        return sortedList;
    }

    private void notifySuccess(final ArrayList<Renderable> cameraItems) {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showCameras(cameraItems);
            }
        });
    }

    private void notifyError() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showError();
            }
        });
    }

}
