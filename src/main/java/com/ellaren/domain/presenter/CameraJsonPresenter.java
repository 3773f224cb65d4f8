/*
 * Turns a stored JSON string into a single Camera for the attached view. loadCamera only stores
 * the string. setView stores the view and hands the presenter to the executor, whose call to run
 * parses the string with the shared mapper, runs CameraParser, maps the first camera record and
 * posts it through MainThread. Failures are silent: the view gets no callback when parsing yields
 * nothing or throws.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.CameraParser;
import com.ellaren.util.Logger;
import com.ellaren.util.MapperHolder;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Parses one camera from a JSON string and hands it to View2. Call loadCamera before setView,
 * because setView schedules this presenter at once and run reads json.
 */
public class CameraJsonPresenter extends PresenterBase
    implements Interactor, CameraContract {

  private String json;
  private final ThreadExecutor registry;
  private final MainThread mainThread;
  private CameraContract.View view;

  @Inject CameraJsonPresenter(ThreadExecutor myRegistry, MainThread myMainThread) {
    registry = myRegistry;
    mainThread = myMainThread;
  }

  @Override public void loadCamera(String myJson) {
    json = myJson;
  }

  @Override public void setView(CameraContract.View myView) {
    requireCallback(myView);
    this.view = myView;
    registry.execute(this);
  }

  @Override public void run() {
    try {
      JsonNode rootNode =
          MapperHolder.MapperSingleton.INSTANCE.getMapper().readTree(json);

      if (rootNode != null) {
        DataCamera dataCamera =
            CameraParser.parseCamera(rootNode);

        if (dataCamera != null) {
          // getCameraRealms returns a HashSet, so element 0 is whichever record iteration yields
          // first; with a single record that is the record itself.
          Object[] cameraRealms = dataCamera.getCameraRealms().toArray();
          if (cameraRealms.length > 0) {
            Camera camera = ModelMapper.toCamera((CameraRealm) cameraRealms[0]);

            if(camera != null) {
              postCamera(camera);
            }
          }
        }
      }
    } catch (IOException e) {
      // Only IOException is caught here; a runtime exception from the parser or mapper leaves run
      // uncaught and posts nothing.
      if (Logger.enabled) e.printStackTrace();
    }
  }

  private void postCamera(final Camera camera) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.onCameraLoaded(camera);
      }
    });
  }
}
