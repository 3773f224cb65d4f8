package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Comment;
import com.ellaren.threading.MainThread;
import com.ellaren.util.DeviceHelper;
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
public class StreamPresenter3 implements CommentsContract {

  private ArrayList<Comment> comments = new ArrayList<>();
  private int cameraId;
  private int position;
  private io.a.b.d_2 socket = null;
  private CommentsView view;
  private MainThread executor;

  /**
   * Parses each "message" payload into a Comment. Payloads that are not a JSONObject are ignored,
   * and parse failures are only printed when Logger.enabled is set.
   */
  private io.a.c.a_2.a_3 messageListener = new io.a.c.a_2.a_3() {
    @Override public void a(Object... args) {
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
  private io.a.c.a_2.a_3 cameraCountListener = new io.a.c.a_2.a_3() {
    @Override public void a(Object... args) {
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

  private io.a.c.a_2.a_3 shutdownListener = new io.a.c.a_2.a_3() {
    @Override public void a(Object... args) {
      notifyStreamShutdown();
    }
  };

  /**
   * On every connect event, the stored camera id is sent again through setPosition, so the join is
   * repeated after a reconnect.
   */
  private io.a.c.a_2.a_3 connectListener = new io.a.c.a_2.a_3() {
    @Override
    public void a(Object... args) {
      setPosition(cameraId);
    }
  };

  private io.a.c.a_2.a_3 toggleCameraListener = new io.a.c.a_2.a_3() {
    @Override public void a(Object... args) {
      requestToggleCamera();
    }
  };

  private io.a.c.a_2.a_3 toggleFlashListener = new io.a.c.a_2.a_3() {
    @Override public void a(Object... args) {
      requestToggleFlash();
    }
  };

  private io.a.c.a_2.a_3 toggleStreamListener = new io.a.c.a_2.a_3() {
    @Override public void a(Object... args) {
      requestToggleStream();
    }
  };

  @Inject
  StreamPresenter3(MainThread executor) {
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
  public void setPosition(int cameraId) {
    // Sends nothing unless socket is non-null, socket.c() is true, the id is positive and the view
    // is active.
    if (socket == null || !socket.c() || cameraId <= 0 || !view.isActive()) return;
    if (this.cameraId != cameraId) {
      this.cameraId = cameraId;
    }
    if (this.cameraId > 0) {
      socket.a("camera", this.cameraId);
      // deviceId is emitted after camera, in that order.
      socket.a("deviceId", DeviceHelper.getDeviceId(view.getContext()));
    }
  }

  @Override
  public void setRange(int id, int end) {
    // Ids of zero or below are ignored.
    if (socket == null || !socket.c() || id <= 0) return;
    socket.a("blockUserChat", id, end);
  }

  @Override
  public void deleteComment(int position) {
    this.position = position;
  }

  private void removeSocketListeners() {
    // When socket.c() is false, both listener removal and socket.b() are skipped.
    if (socket == null || !socket.c())
      return;
    socket.c("connect", connectListener);
    socket.c("cameraCount", cameraCountListener);
    socket.c("message", messageListener);
    socket.c("toggleCamera", toggleCameraListener);
    socket.c("toggleFlash", toggleFlashListener);
    socket.c("toggleStream", toggleStreamListener);
    socket.c("shutdownStream", shutdownListener);
    socket.b();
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
