/*
 * Loads one camera for the attached view, first from local storage and otherwise from the remote
 * service, and posts either the camera or an empty state. setCameraId stores the id. attachView
 * stores the view and hands the presenter to the executor, and run does the lookup and posts its
 * view calls through MainThread. The id must be set before attachView, since run reads it.
 */
package com.ellaren.domain.presenter;

import android.content.Context;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.service.CameraService;
import com.ellaren.domain.store.CacheWriter;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.CameraParser;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

public class CameraByIdPresenter extends PresenterBase
    implements Interactor, CameraByIdContract {

  private int cameraId;
  private final ThreadExecutor registry;
  private final MainThread mainThread;
  private CameraByIdView view;

  @Inject CameraByIdPresenter(ThreadExecutor myRegistry, MainThread myMainThread) {
    registry = myRegistry;
    mainThread = myMainThread;
  }

  @Override public void setCameraId(int myCameraId) {
    this.cameraId = myCameraId;
  }

  @Override public void attachView(CameraByIdView myView) {
    requireCallback(myView);
    this.view = myView;
    registry.execute(this);
  }

  @Override public void run() {
    try {
      Context context = view.getContext();

      Camera camera =
          CameraQuery.findCameraByRemoteId(context, cameraId);

      // A local hit skips the network call and the cache write.
      if (camera != null) {
        postCamera(camera);
      } else {
        JsonNode rootNode = CameraService
            .getCamera(context, cameraId);

        DataCamera dataCamera =
            CameraParser.parseCamera(rootNode);

        if (dataCamera != null) {
          HashSet<CameraRealm> realmSet = dataCamera.getCameraRealms();

          if (dataCamera != null) {
            // The cache is replaced before mapping, so it keeps the fetched data even if the
            // mapping below throws.
            CacheWriter.replaceCache(context, realmSet, dataCamera.getStates(), dataCamera.getCities());
            // Takes whichever element the HashSet iterates first; an empty set makes get(0) throw,
            // which the catch turns into the empty state.
            final Camera camera1 = ModelMapper.toCamera(new ArrayList<>(realmSet).get(0));
            postCamera(camera1);
          }
        } else {
          postEmpty();
        }
      }
    } catch (Exception e) {
      // Any exception from the lookup, fetch, parse or cache write ends in showEmpty.
      if (Logger.enabled) e.printStackTrace();
      postEmpty();
    }
  }

  private void postCamera(final Camera camera) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showCamera(camera);
      }
    });
  }

  private void postEmpty() {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showEmpty();
      }
    });
  }
}
