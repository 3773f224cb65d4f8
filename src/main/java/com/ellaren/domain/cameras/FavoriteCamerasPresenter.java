/*
 * Loads the user's favourite cameras and reports them to a view. attachCallback stores the view
 * and passes the presenter to registry.execute. run then takes the user from the view and fetches
 * and parses the favourites with that user's token. It replaces the local cache, maps the realms
 * to a list without duplicates and posts it through mainThread. Each outcome goes through its own
 * dispatch helper, and all of them read the shared callback field.
 */
package com.ellaren.domain.cameras;

import br.com.virtualcamera.R;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.presenter.PresenterBase;
import com.ellaren.domain.service.FavoriteCameraService;
import com.ellaren.domain.store.CacheWriter;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.CameraParser;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

public class FavoriteCamerasPresenter extends PresenterBase implements Interactor,
                                                                       FavoriteCamerasContract {
    /**
     * Written by attachCallback and read by run, by getUser and by every posted Runnable.
     */
    private FavoriteCamerasContract.View2 callback;
    private final ThreadExecutor registry;
    private final MainThread mainThread;

    @Inject
    FavoriteCamerasPresenter(ThreadExecutor registry, MainThread mainThread) {
        this.registry = registry;
        this.mainThread = mainThread;
    }

    @Override
    public void attachCallback(FavoriteCamerasContract.View2 callback) {
        requireCallback(callback);
        this.callback = callback;
        registry.execute(this);
    }

    @Override
    public void run() {
        try {
            // The user comes from the view rather than from local storage, so a view that returns
            // null gets the cannot_see_favorite error.
            final User user = callback.getUser();

            if (user == null) {
                dispatchError(R.string.cannot_see_favorite);
            } else {
                // The service reply goes straight to the parser, and a null DataCamera is reported
                // as onFailure.
                final DataCamera dataCamera = CameraParser.parseCameraList(
                        FavoriteCameraService.getFavoriteCameras(callback.getContext(),
                                                                 user.getToken()));

                if (dataCamera == null) {
                    dispatchFailure();
                } else {
                    HashSet<CameraRealm> cameraRealms = dataCamera.getCameraRealms();

                    // A null or empty set counts as no favourites: the cache is left as it was and
                    // the view gets none_favorite_cameras.
                    if (cameraRealms != null && cameraRealms.size() > 0) {
                        // replaceCache is reached only when there is at least one favourite, so an
                        // empty reply never overwrites the stored cameras, states or cities.
                        CacheWriter.replaceCache(callback.getContext(),
                                                 dataCamera.getCameraRealms(),
                                                 dataCamera.getStates(), dataCamera.getCities());
                        final ArrayList<Camera> cameras = new ArrayList<>(cameraRealms.size());

                        // Cameras keep the set's iteration order, with duplicates dropped through
                        // Camera.equals. Unlike the own-cameras list, this list is not sorted and
                        // no private flag is set.
                        for (CameraRealm cameraRealm : cameraRealms) {
                            Camera camera = ModelMapper.toCamera(cameraRealm);
                            if (!cameras.contains(camera)) {
                                cameras.add(camera);
                            }
                        }

                        // The set is emptied only after both replaceCache and the mapping loop
                        // have read it. Moving this line earlier would leave nothing to cache or
                        // map.
                        cameraRealms.clear();
                        dispatchCameras(cameras);
                    } else {
                        dispatchError(R.string.none_favorite_cameras);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and reported to the view as a failure.
            if (Logger.enabled) e.printStackTrace();
            dispatchFailure();
        }
    }

    /**
     * The captured list is handed to onCamerasLoaded when mainThread runs the Runnable.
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
