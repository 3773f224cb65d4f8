package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Comment;
import com.ellaren.domain.model.User;
import com.ellaren.domain.presenter.CameraContract;
import com.ellaren.threading.MainThread;
import com.ellaren.util.LenientObjectMapper;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.core.type.TypeReference;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CameraDetailView has no isActive(), so posted updates always reach the view.
 */
public class CameraDetailPresenter implements CameraDetailContract {

  private CameraDetailView view;
  private MainThread executor;
  private CameraContract useCase;
  private int cameraId = 0;
  private User user;
  private io.socket.client.Socket socket;

  /** System property holding the chat server's address (e.g. http://127.0.0.1:PORT) that replaces SOCKET_URL. */
  public static final String SOCKET_URL_PROPERTY = "app.socket.url";
  static final String SOCKET_URL = "https://app.example";

  private io.socket.emitter.Emitter.Listener messageListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      if (args[0] instanceof JSONObject) {
        JSONObject event = (JSONObject) args[0];
        try {
          Comment comment = new LenientObjectMapper().readValue(event.toString(), new TypeReference<Comment>() { });
          if (comment != null) {
            notifyComment(comment);
          }
        } catch (Exception e) {
          if (Logger.enabled) e.printStackTrace();
        }
      }
    }
  };

  private io.socket.emitter.Emitter.Listener favoriteAddListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      // A String payload is passed to loadCamera, then cameraCallback is registered. The loaded
      // camera is posted through notifyCamera.
      if (args[0] instanceof String) {
        useCase.loadCamera((String) args[0]);
        useCase.setView(cameraCallback);
      }
    }
  };

  private io.socket.emitter.Emitter.Listener favoriteRemoveListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      if (args[0] instanceof String) {
        // A non-numeric string makes parseInt throw NumberFormatException, and nothing here
        // catches it.
        int cameraId = Integer.parseInt((String) args[0]);
        notifyFavoriteRemoved(cameraId);
      }
    }
  };

  private io.socket.emitter.Emitter.Listener cameraCountListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      if (args[0] instanceof JSONObject) {
        JSONObject event = (JSONObject) args[0];
        try {
          notifyCameraCount(event.getInt("count"));
        } catch (JSONException e) {
          if (Logger.enabled) e.printStackTrace();
        }
      }
    }
  };

  private io.socket.emitter.Emitter.Listener connectListener = new io.socket.emitter.Emitter.Listener() {
    @Override
    public void call(Object... args) {
      // On each connect, the stored camera is joined again. setCameraId rewrites the same value.
      setCameraId(cameraId);
      joinCamera();
    }
  };

  private CameraContract.View cameraCallback = new CameraContract.View() {
    @Override
    public void onCameraLoaded(final Camera camera) {
      notifyCamera(camera);
    }
  };

  @Inject
  CameraDetailPresenter(MainThread executor, CameraContract useCase) {
    this.executor = executor;
    this.useCase = useCase;
  }

  @Override
  public void loadData() {

  }

  @Override
  public void reload() {
    if (socket == null) {
      try {
        socket = io.socket.client.IO.socket(System.getProperty(SOCKET_URL_PROPERTY, SOCKET_URL));
        socket.on("connect", connectListener);
        socket.on("cameraCount", cameraCountListener);
        socket.on("message", messageListener);
        socket.on("cameraFavoriteAdd", favoriteAddListener);
        socket.on("cameraFavoriteRemove", favoriteRemoveListener);
        socket.connect();
      } catch (java.net.URISyntaxException e) {
        if (Logger.enabled) e.printStackTrace();
      }
    }
  }

  @Override
  public void onPause() {
    // leaveCamera must run before socket is cleared, because it sends nothing when socket is null.
    // showConnected is still posted while pausing.
    leaveCamera();
    notifyConnected();
    if (socket != null) {
      socket.off("connect", connectListener);
      socket.off("cameraCount", cameraCountListener);
      socket.off("message", messageListener);
      socket.off("cameraFavoriteAdd", favoriteAddListener);
      socket.off("cameraFavoriteRemove", favoriteRemoveListener);
      // socket.disconnect() runs only after all five listeners are removed, and then the reference is
      // dropped.
      socket.disconnect();
      socket = null;
    }
  }

  @Override
  public void onStop() {

  }

  @Override
  public void attachView(CameraDetailView view) {
    this.view = view;
  }

  @Override
  public void setCameraId(int id) {
    this.cameraId = id;
  }

  @Override
  public int getCameraId() {
    return cameraId;
  }

  @Override
  public void setUser(User user) {
    this.user = user;
  }

  @Override
  public void joinCamera() {
    // Sends only when socket.connected() is true and the id is positive.
    if (socket != null && socket.connected() && cameraId > 0) {
      socket.emit("camera", cameraId);
    }
  }

  @Override
  public void leaveCamera() {
    if (socket != null && socket.connected()) {
      if (cameraId > 0) {
        socket.emit("leaveCamera", cameraId);
      }
    }
  }

  @Override
  public void sendMessage(String message) {
    // A null or empty message, no user, or a non-positive id sends nothing. Unlike joinCamera,
    // socket.connected() is not checked here. Argument order is text, profile id, name, camera id.
    if (socket != null && message != null && !message.isEmpty() && cameraId > 0 && user != null) {
      socket.emit("message", message, user.getProfileId(), user.getName(), cameraId);
    }
  }

  /**
   * Every view call is posted through the MainThread executor.
   */
  private void notifyCamera(final Camera camera) {
    executor.post(new Runnable() {
      @Override
      public void run() {
        view.showCamera2(camera);
      }
    });
  }

  private void notifyFavoriteRemoved(final int id) {
    executor.post(new Runnable() {
      @Override
      public void run() {
        view.showFavoriteRemoved(id);
      }
    });
  }

  private void notifyComment(final Comment comment) {
    executor.post(new Runnable() {
      @Override
      public void run() {
        view.showComment(comment);
      }
    });
  }

  private void notifyConnected() {
    executor.post(new Runnable() {
      @Override
      public void run() {
        view.showConnected();
      }
    });
  }

  private void notifyCameraCount(final int count) {
    executor.post(new Runnable() {
      @Override
      public void run() {
        view.showCameraCount(count);
      }
    });
  }
}
