/*
 * Refreshes the locally cached camera list from CamerasService and tells a ConfirmView whether the
 * refresh went through. attachView stores the view and hands the presenter to the ThreadExecutor.
 * run then reads the stored user, fetches cameras with that user's token, parses them, replaces
 * the cache, and posts onSuccess or onFailure to the view through MainThread.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.store.CacheWriter;
import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.service.CamerasService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.CameraParser;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class CameraSyncPresenter extends PresenterBase implements Interactor, ConfirmContract {
    private final ThreadExecutor eventBus;
    private final MainThread mainThread;
    private ConfirmView view;

    @Inject
    CameraSyncPresenter(ThreadExecutor eventBus, MainThread mainThread) {
        this.eventBus = eventBus;
        this.mainThread = mainThread;
    }

    @Override
    public void attachView(ConfirmView view) {
        requireCallback(view);
        this.view = view;
        this.eventBus.execute(this);
    }

    @Override
    public void run() {
        try {
            UserRealm userRealm = UserQuery.getUser(view.getContext());

            User user = null;

            // ModelMapper is called only with a non-null realm. Otherwise user stays null and
            // takes the failure branch below.
            if (userRealm != null) user = ModelMapper.toUser(userRealm);

            // With no stored user, failure is posted so the view still gets an answer.
            if (user != null) {
                Logger.log("GetSyncImpl");
                JsonNode response = CamerasService.getCameras(view.getContext(), user.getToken());

                // Only a JSON array is accepted. A null response, or an object such as an error
                // body, goes to onSyncFailure.
                if (response != null && response.isArray()) {
                    DataCamera dataCamera = CameraParser.parseCameraList(response);

                    // When parsing yields null, the cache is left as it was. onSyncSuccess is
                    // still posted, because the response itself was an array.
                    if (dataCamera != null) {
                        CacheWriter.replaceCache(
                                view.getContext(),
                                dataCamera.getCameraRealms(),
                                dataCamera.getStates(),
                                dataCamera.getCities()
                        );
                    }

                    onSyncSuccess();
                } else {
                    onSyncFailure();
                }
            } else {
                onSyncFailure();
            }
        } catch (Exception e) {
            // Any exception, whether from the store, the network call or parsing, is turned into a
            // failure callback.
            if (Logger.enabled) e.printStackTrace();
            onSyncFailure();
        }
    }

    private void onSyncSuccess() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onSuccess();
            }
        });
    }

    private void onSyncFailure() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onFailure();
            }
        });
    }
}
