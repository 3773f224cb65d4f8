/*
 * Sends a camera's location to AccountService on the ThreadExecutor and reports back to the view
 * through MainThread. The three setters only store fields. setView stores the view and immediately
 * hands the presenter to the executor, and run then reads cameraId, token and location, so the
 * setters must be called before setView. The callback says whether the caller's own location was
 * used or was replaced by the fixed coordinates.
 */
package com.ellaren.domain.presenter;

import android.location.Location;

import com.ellaren.domain.service.AccountService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;

import javax.inject.Inject;

public class CameraLocationPresenter extends PresenterBase
    implements Interactor, CameraLocationContract {
  private final ThreadExecutor eventBus;
  private final MainThread mainThread;
  private View view;
  private Location location;
  private int cameraId;
  private String token;

  @Inject
  CameraLocationPresenter(ThreadExecutor eventBus, MainThread mainThread) {
    this.eventBus = eventBus;
    this.mainThread = mainThread;
  }

  @Override
  public void setView(View view) {
    requireCallback(view);
    this.view = view;
    this.eventBus.execute(this);
  }

  @Override
  public void run() {
    try {
      boolean valid = true;

      // Without a usable location, fall back to a fixed default and report it as invalid
      if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
        // Both coordinates must be exactly zero to count as missing. For example, latitude 10 with
        // longitude 0 keeps the given location, and valid stays true.
        Location newLocation;
        newLocation = new Location("Stub");
        newLocation.setLatitude(-23.5629);
        newLocation.setLongitude(-46.6547);
        location = newLocation;
        valid = false;
      }

      Logger.log("VALID LOCATION 2: " + valid + " location: " + location);

      // The view hears back only when updateCameraLocation returns non-null. A null return or any
      // exception ends run with no callback at all.
      if (AccountService.updateCameraLocation(view.getContext(), cameraId, token, location)
          != null) {
        postResult(valid);
      }
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
    }
  }

  @Override
  public void setCameraId(int cameraId) {
    this.cameraId = cameraId;
  }

  @Override
  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public void setLocation(Location location) {
    this.location = location;
  }

  private void postResult(final boolean valid) {
    mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onLocationChecked(valid);
          }
        });
  }
}
