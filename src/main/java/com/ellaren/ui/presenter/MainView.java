/*
 * Contract for the main screen's presenter. Callers push account, location, address, camera, user,
 * video, title, selected ids and progress state into it. It exposes getters for title, camera,
 * user, location, address and channels, plus navigation and refresh actions. A MainMenuView,
 * attached through attachView and able to supply a Context and an active flag, is the target for
 * menus, streams, whitelabel data, messages and errors.
 */
package com.ellaren.ui.presenter;

import android.accounts.Account;
import android.location.Location;

import com.ellaren.domain.model.Address;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.domain.model.Whitelabel;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;
import java.util.HashSet;

public interface MainView extends BasePresenter {

  void openHome();

  void setAccount(Account account);

  void setLocation(Location location);

  void setAddress(Address address);

  void setCamera(Camera cameraAtFirst);

  /**
   * Like setCamera, but also shows a status line built from a string resource id and one
   * argument.
   */
  void showCameraWithStatus(Camera cameraAtFirst, int statusResId, String statusArg);

  void setUser(User user);

  void showVideo(Video video);

  void attachView(MainMenuView menuView);

  void showTitle(String title);

  void setSelectedIds(HashSet<Integer> idSet);

  void showProgress(boolean showProgress);

  interface MainMenuView extends ContextProvider {

    boolean isActive();

    void showCameraMenu(Camera camera);

    void showUserMenu(User user);

    void showStream(Stream stream);

    void applyWhitelabel(Whitelabel data);

    void onMenuOpened();

    void showMessage3(String message);

    void showError(String string);
  }

  void hideMenu();

  String getTitle();

  Camera getCamera();

  User getUser();

  Location getLocation();

  Address getAddress();

  void refresh();

  ArrayList<Channel> getChannels();

  void openChannels();

  void closeMenu();
}
