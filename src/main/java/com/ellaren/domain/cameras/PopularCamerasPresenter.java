/*
 * Builds the popular-cameras list from the local store and reports it to a view. attachCallback
 * stores the view and passes the presenter to registry.execute. run splits the stored cameras into
 * popular and other cameras, sorts each part its own way and joins them with the popular ones
 * first, then posts the result through mainThread. The fallbackUsed flag persists across runs and
 * decides how an empty store is reported.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.presenter.PresenterBase;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

public class PopularCamerasPresenter extends PresenterBase implements Interactor,
                                                                      PopularCamerasContract {
    private PopularCamerasContract.View2 callback;
    private final ThreadExecutor registry;
    private final MainThread mainThread;
    // Set after the first empty result; later runs then report whatever is stored.
    private boolean fallbackUsed = false;

    @Inject
    PopularCamerasPresenter(ThreadExecutor registry, MainThread mainThread) {
        this.registry = registry;
        this.mainThread = mainThread;
    }

    @Override
    public void attachCallback(PopularCamerasContract.View2 callback) {
        requireCallback(callback);
        this.callback = callback;
        registry.execute(this);
    }

    @Override
    public void run() {
        try {
            final ArrayList<Camera> cameras = CameraQuery.findAllCameras(callback.getContext());

            // While the flag is unset, a null or empty result sends onFailure and sets the flag.
            // On later runs a null result gives onNoCameras, and an empty result is posted as an
            // empty list.
            if ((cameras != null && cameras.size() > 0) || fallbackUsed) {
                if (cameras != null) {
                    // Each of the three lists gets the full count as its capacity, since any one
                    // of them may end up holding every camera.
                    final int size = cameras.size();
                    ArrayList<Camera> popCameras = new ArrayList<>(size);
                    ArrayList<Camera> normalCameras = new ArrayList<>(size);
                    ArrayList<Camera> allCameras = new ArrayList<>(size);

                    for (Camera camera : cameras) {
                        if (camera.isPopular()) {
                            popCameras.add(camera);
                        } else {
                            normalCameras.add(camera);
                        }
                    }

                    // Popular cameras are ordered by title, ignoring case. For example, "beach"
                    // comes before "Bridge" because BEACH sorts before BRIDGE.
                    Collections.sort(popCameras, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareTitle((Camera) o1, (Camera) o2);
                        }

                        public int compareTitle(Camera o1, Camera o2) {
                            return o1.getTitle().toUpperCase().compareTo(o2.getTitle().toUpperCase());
                        }
                    });

                    // The other cameras are ordered by views, highest first. For 10 and 3 views,
                    // compare returns 3 - 10 = -7, so the camera with 10 views comes first.
                    Collections.sort(normalCameras, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareViews((Camera) o1, (Camera) o2);
                        }

                        public int compareViews(Camera o1, Camera o2) {
                            return o2.getViews() - o1.getViews();
                        }
                    });

                    // Popular cameras always come first, whatever their view counts.
                    allCameras.addAll(popCameras);
                    allCameras.addAll(normalCameras);
                    dispatchCameras(allCameras);
                } else {
                    dispatchNoCameras();
                }
            } else {
                fallbackUsed = true;
                dispatchFailure();
            }
        } catch (Exception e) {
            // Exceptions here are reported as onNoCameras, not onFailure.
            if (Logger.enabled) e.printStackTrace();
            dispatchNoCameras();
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

    private void dispatchNoCameras() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onNoCameras();
            }
        });
    }
}
