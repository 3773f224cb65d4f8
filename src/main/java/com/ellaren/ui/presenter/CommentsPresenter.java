package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Comment;
import com.ellaren.threading.MainThread;
import com.ellaren.util.DeviceInfo;
import com.ellaren.util.LenientObjectMapper;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relays socket events to a CommentsView. Every view update first checks view.isActive().
 */
public class CommentsPresenter implements CommentsContract {

  private ArrayList<Comment> comments = new ArrayList<>();
  private int cameraId;
  private int profileId;
  private int position;
  private io.socket.client.Socket socket = null;
  private CommentsView view;
  private MainThread executor;

  /**
   * Parses each "message" payload into a Comment. Payloads that are not a JSONObject are ignored,
   * and parse failures are only printed when Logger.enabled is set.
   */
  private io.socket.emitter.Emitter.Listener messageListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      if (args[0] instanceof JSONObject) {
        JSONObject event = (JSONObject) args[0];
        try {
          Comment comment = new LenientObjectMapper().readValue(event.toString(), new TypeReference<Comment>() { });
          if (comment != null) {
            showComment(comment);
          }
        } catch (Exception e) {
          if (Logger.enabled) e.printStackTrace();
        }
      }
    }
  };

  /**
   * Reads the integer "count" field. A payload without it raises JSONException, and nothing is
   * shown.
   */
  private io.socket.emitter.Emitter.Listener cameraCountListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      if (args[0] instanceof JSONObject) {
        JSONObject event = (JSONObject) args[0];
        try {
          showCameraCount(event.getInt("count"));
        } catch (JSONException e) {
          if (Logger.enabled) e.printStackTrace();
        }
      }
    }
  };

  private io.socket.emitter.Emitter.Listener shutdownListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      notifyStreamShutdown();
    }
  };

  /**
   * On every connect event, the stored camera id is sent again through setPosition, so the join is
   * repeated after a reconnect.
   */
  private io.socket.emitter.Emitter.Listener connectListener = new io.socket.emitter.Emitter.Listener() {
    @Override
    public void call(Object... args) {
      setPosition(cameraId);
    }
  };

  private io.socket.emitter.Emitter.Listener toggleCameraListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      requestToggleCamera();
    }
  };

  private io.socket.emitter.Emitter.Listener toggleFlashListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      requestToggleFlash();
    }
  };

  private io.socket.emitter.Emitter.Listener toggleStreamListener = new io.socket.emitter.Emitter.Listener() {
    @Override public void call(Object... args) {
      requestToggleStream();
    }
  };

  @Inject
  CommentsPresenter(MainThread executor) {
    this.executor = executor;
  }

  @Override
  public void setView(CommentsView view) {
    this.view = view;
  }

  @Override
  public void loadData() {

  }

  @Override
  public void reload() {
    if (socket == null) {
      try {
        socket = io.socket.client.IO.socket(System.getProperty(CameraDetailPresenter.SOCKET_URL_PROPERTY,
            CameraDetailPresenter.SOCKET_URL));
        socket.on("connect", connectListener);
        socket.on("cameraCount", cameraCountListener);
        socket.on("message", messageListener);
        socket.on("toggleCamera", toggleCameraListener);
        socket.on("toggleFlash", toggleFlashListener);
        socket.on("toggleStream", toggleStreamListener);
        socket.on("shutdownStream", shutdownListener);
        socket.connect();
      } catch (java.net.URISyntaxException e) {
        if (Logger.enabled) e.printStackTrace();
      }
    }
  }

  /**
   * comments stays null afterwards, so any later use needs a null check.
   */
  @Override
  public void onPause() {
    if (comments != null) {
      comments.clear();
      comments = null;
    }
    if (socket != null) {
      // Listeners are removed before the reference is cleared, because removeSocketListeners
      // returns early when socket is null.
      removeSocketListeners();
      socket = null;
    }
  }

  @Override
  public void onStop() {

  }

  @Override
  public void setProfileId(int profileId) {
    this.profileId = profileId;
  }

  @Override
  public void setPosition(int cameraId) {
    // Sends nothing unless socket is non-null, socket.connected() is true, the id is positive and the view
    // is active.
    if (socket == null || !socket.connected() || cameraId <= 0 || !view.isActive()) return;
    if (this.cameraId != cameraId) {
      this.cameraId = cameraId;
    }
    if (this.cameraId > 0) {
      socket.emit("camera", this.cameraId);
      // deviceId is emitted after camera, in that order.
      socket.emit("deviceId", DeviceInfo.getDeviceId(view.getContext()));
    }
  }

  @Override
  public void setRange(int id, int end) {
    // Ids of zero or below are ignored.
    if (socket == null || !socket.connected() || id <= 0) return;
    socket.emit("blockUserChat", id, end);
  }

  @Override
  public void deleteComment(int position) {
    this.position = position;
  }

  private void removeSocketListeners() {
    // When socket.connected() is false, both listener removal and socket.disconnect() are skipped.
    if (socket == null || !socket.connected())
      return;
    socket.off("connect", connectListener);
    socket.off("cameraCount", cameraCountListener);
    socket.off("message", messageListener);
    socket.off("toggleCamera", toggleCameraListener);
    socket.off("toggleFlash", toggleFlashListener);
    socket.off("toggleStream", toggleStreamListener);
    socket.off("shutdownStream", shutdownListener);
    socket.disconnect();
  }

  /**
   * Socket callbacks post to the MainThread executor, and the active check runs inside the posted
   * task.
   */
  private void showComment(final Comment comment) {
    executor.post(new Runnable() {
      @Override
      public void run() {
        if (view.isActive()) {
          view.showComment(comment);
        }
      }
    });
  }

  private void showCameraCount(final int count) {
    executor.post(new Runnable() {
      @Override
      public void run() {
        if (view.isActive()) {
          view.showDeleted(count);
        }
      }
    });
  }

  private void notifyStreamShutdown() {
    executor.post(new Runnable() {
      @Override
      public void run() {
        if (view.isActive()) {
          view.showError();
        }
      }
    });
  }

  /**
   * Unlike the posted notifications, the three toggle handlers call the view directly on the
   * thread that delivered the event.
   */
  private void requestToggleCamera() {
    if (view.isActive()) {
      view.showEmpty();
    }
  }

  private void requestToggleFlash() {
    if (view.isActive()) {
      view.hideProgress();
    }
  }

  private void requestToggleStream() {
    if (view.isActive()) {
      view.showProgress();
    }
  }
}
