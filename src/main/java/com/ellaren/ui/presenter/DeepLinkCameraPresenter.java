/*
 * Loads one camera by the number given to setCameraPosition and shows it on the view set by
 * setView. loadData sends that number to the use case as the camera id and attaches an adapter
 * whose results reach the view only while it is active.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.presenter.CameraByIdContract;

import javax.inject.Inject;

public class DeepLinkCameraPresenter implements DeepLinkCameraContract {

  private CameraByIdContract useCase;
  private DeepLinkCameraContract.View2 view;

  private int cameraPosition;

  @Inject
  DeepLinkCameraPresenter(CameraByIdContract useCase) {
    this.useCase = useCase;
  }

  @Override public void setView(DeepLinkCameraContract.View2 view) {
    if (view == null) throw new IllegalArgumentException("The view must not be null!");
    this.view = view;
  }

  @Override public void setCameraPosition(int cameraPosition) {
    this.cameraPosition = cameraPosition;
  }

  @Override public void loadData() {
    loadCamera();
  }

  @Override public void reload() {
  }

  @Override public void onPause() {
  }

  @Override public void onStop() {
  }

  private void loadCamera() {
    // cameraPosition is 0 if setCameraPosition was never called, and that 0 is then requested as
    // the id.
    useCase.setCameraId(cameraPosition);
    useCase.attachView(new CameraByIdContract.CameraByIdView() {
      @Override
      public void showCamera(Camera camera) {
        DeepLinkCameraPresenter.this.showCamera(camera);
      }

      @Override
      public void showEmpty() {
        // An empty result is reported as an error.
        DeepLinkCameraPresenter.this.showError();
      }

      @Override
      public Context getContext() {
        return DeepLinkCameraPresenter.this.view.getContext();
      }
    });
  }

  private void showCamera(Camera camera) {
    if (view.isActive()) {
      view.showCamera(camera);
    }
  }

  private void showError() {
    if (view.isActive()) {
      view.showError();
    }
  }
}
