/*
 * Contract for showing a single camera by number: the view shows it or an error, and reports
 * whether it is active.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.base.ContextProvider;

public interface DeepLinkCameraContract extends BasePresenter {

  public interface View2 extends ContextProvider {
    void showCamera(Camera camera);
    boolean isActive();
    void showError();
  }

  void setView(View2 view);
  void setCameraPosition(int id);
}
