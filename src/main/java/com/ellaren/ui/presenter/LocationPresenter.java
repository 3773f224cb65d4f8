package com.ellaren.ui.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.ellaren.domain.presenter.CameraLocationContract;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import javax.inject.Inject;

/**
 * Takes a single location fix and hands it, with the camera id and name, to the use case.
 */
public class LocationPresenter implements LocationContract {

  private LocationView view;
  private CameraLocationContract useCase;
  private String cameraName;
  private Location location;
  private int cameraId = 0;

  @Inject
  LocationPresenter(CameraLocationContract useCase) {
    this.useCase = useCase;
  }

  @Override
  public void attachView(LocationView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override
  public void setCameraId(int id) {
    this.cameraId = id;
  }

  @Override
  public void setCameraName(String name) {
    this.cameraName = name;
  }

  @Override
  public void loadData() {
    // cameraId defaults to 0, so this stays a no-op until setCameraId receives a positive id.
    if (cameraId > 0) {
      requestLocation();
    }
  }

  @Override
  public void reload() {
    // Re-requests only when no fix is stored. onPause clears the fix, so a reload after a pause
    // asks again.
    if (location == null)
      loadData();
  }

  @Override
  public void onPause() {
    location = null;
  }

  @Override
  public void onStop() {

  }

  private void requestLocation() {
    SmartLocation.with(view.getContext()).location()
            .oneFix()
            .start(locationListener);
  }

  private OnLocationUpdatedListener locationListener = new OnLocationUpdatedListener() {
    @Override
    public void onLocationUpdated(Location location) {
      LocationPresenter.this.location = location;
      // The retry repeats for as long as the fix stays null. onPause does not cancel a pending
      // retry.
      if (LocationPresenter.this.location == null || cameraId <= 0) {
        // No usable fix yet: try again after ten seconds
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            requestLocation();
          }
        }, 10000);
      } else {
        useCase.setCameraId(cameraId);
        // The camera name is passed as the token.
        useCase.setToken(cameraName);
        useCase.setLocation(location);
        // Id, name and location are all set before the callback is registered.
        useCase.setView(new CameraLocationContract.View() {
          @Override
          public void onLocationChecked(boolean error) {
            notifyLocationResult(error);
          }

          @Override
          public Context getContext() {
            return view.getContext();
          }
        });
      }
    }
  };

  private void notifyLocationResult(boolean error) {
    if (view.isActive()) {
      view.showLocationResult(error);
    }
  }
}
