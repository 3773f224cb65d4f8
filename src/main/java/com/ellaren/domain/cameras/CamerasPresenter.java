/*
 * Loads the user's own cameras and reports the outcome to a view through mainThread.
 * attachCallback stores the view and hands the presenter to registry.execute. run then reads the
 * stored user, fetches the camera list with that user's token, replaces the local cache with the
 * parsed cameras, states and cities, and posts a title-sorted list. Results, errors and failures
 * each go through their own dispatch helper, and every helper reads the shared callback field.
 */
package com.ellaren.domain.cameras;

import br.com.virtualcamera.R;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.presenter.PresenterBase;
import com.ellaren.domain.service.MyCamerasService;
import com.ellaren.domain.store.CacheWriter;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.CameraParser;
import com.ellaren.util.CameraSorter;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

public class CamerasPresenter extends PresenterBase implements Interactor, CamerasContract {
    /**
     * Set by attachCallback before registry.execute is called; run and every posted Runnable read
     * it.
     */
    private CamerasContract.View2 callback;
    private final ThreadExecutor registry;
    private final MainThread mainThread;

    @Inject
    CamerasPresenter(ThreadExecutor registry, MainThread mainThread) {
        this.registry = registry;
        this.mainThread = mainThread;
    }

    @Override
    public void attachCallback(CamerasContract.View2 callback) {
        requireCallback(callback);
        this.callback = callback;
        // The callback is stored first because run needs it at once for the context.
        registry.execute(this);
    }

    @Override
    public void run() {
        try {
            final UserRealm realm = UserQuery.getUser(callback.getContext());
            // When no user is stored, realm is null and user stays null, which leads to the
            // cannot_see_cameras error instead of a service call.
            final User user = realm != null ? ModelMapper.toUser(realm) : null;

            if (user == null) {
                dispatchError(R.string.cannot_see_cameras);
            } else {
                JsonNode jsonNode = MyCamerasService.getMyCameras(callback.getContext(), user.getToken());

                // A null reply, or any JSON that is not an array, is reported as onFailure without
                // being parsed.
                if (jsonNode == null || !jsonNode.isArray()) {
                    dispatchFailure();
                } else {
                    final DataCamera dataCamera = CameraParser.parseCameraList(jsonNode);

                    if (dataCamera != null) {
                        // The cache is replaced before the list is built, so the stored cameras,
                        // states and cities come from the same reply the view receives.
                        CacheWriter.replaceCache(callback.getContext(), dataCamera.getCameraRealms(),
                                                 dataCamera.getStates(), dataCamera.getCities());
                        final HashSet<CameraRealm> cameraRealms = dataCamera.getCameraRealms();
                        ArrayList<Camera> cameras = new ArrayList<>(cameraRealms.size());

                        // Duplicates are dropped with ArrayList.contains, which depends on
                        // Camera.equals and scans the list each time. Every camera that is kept is
                        // flagged private before it is added.
                        for (CameraRealm cameraRealm : cameraRealms) {
                            Camera camera = ModelMapper.toCamera(cameraRealm);
                            if (!cameras.contains(camera)) {
                                camera.setIsPrivate(true);
                                cameras.add(camera);
                            }
                        }

                        // If no cameras remain after mapping, the view gets the no_cameras error
                        // rather than an empty list.
                        if (cameras.size() > 0) {
                            CameraSorter.sortByTitle(cameras);
                            dispatchCameras(cameras);
                        } else {
                            dispatchError(R.string.no_cameras);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception from the query, the service, the parser or the cache write ends as
            // onFailure. The stack trace is printed only while Logger.enabled is true.
            if (Logger.enabled) e.printStackTrace();
            dispatchFailure();
        }
    }

    /**
     * The sorted list is captured by the Runnable, so onCamerasLoaded receives that same instance
     * when mainThread runs it.
     */
    private void dispatchCameras(final ArrayList<Camera> cameras) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCamerasLoaded(cameras);
            }
        });
    }

    private void dispatchError(final int resId) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(resId);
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
}
