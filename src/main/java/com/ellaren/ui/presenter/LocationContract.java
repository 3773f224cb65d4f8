package com.ellaren.ui.presenter;

import com.ellaren.ui.base.ContextProvider;

/**
 * A camera id of zero or below makes loadData do nothing.
 */
public interface LocationContract extends BasePresenter {

  void setCameraId(int id);

  void setCameraName(String name);

  void attachView(LocationView view);

  interface LocationView extends ContextProvider {

    void showLocationResult(boolean error);

    boolean isActive();
  }
}
