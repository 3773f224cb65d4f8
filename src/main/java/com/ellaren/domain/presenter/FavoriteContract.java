/*
 * The view supplies the camera name and id and shows the favorite state or an error.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface FavoriteContract {
  void attachView(FavoriteView view);

  interface FavoriteView extends ContextProvider {
    void showFavorite(boolean b);
    void showError();
    String getCameraName();
    int getCameraId();
  }
}
