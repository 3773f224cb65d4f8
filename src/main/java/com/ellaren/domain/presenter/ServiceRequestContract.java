/*
 * Presenter takes a host, two credential strings and a view; the view shows a result bundle or an
 * error code.
 */
package com.ellaren.domain.presenter;

import android.os.Bundle;

import com.ellaren.ui.base.ContextProvider;

public interface ServiceRequestContract {
  void attachView(ServiceRequestView view);
  void setParams(String host, String token, String tokenSecret);

  interface ServiceRequestView extends ContextProvider {
    void showResult(Bundle bundle);
    void showError(int errorCode);
  }
}
