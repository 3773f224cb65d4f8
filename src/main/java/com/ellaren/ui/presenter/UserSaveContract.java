package com.ellaren.ui.presenter;

import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

/**
 * saveUser only updates the stored User. loadData is what hands it to the use case.
 */
public interface UserSaveContract extends BasePresenter {

  void setUser(User user);

  void attachView(UserSaveView view);

  void saveUser(String name, String email, String nickname);

  interface UserSaveView extends ContextProvider {
    void showSaveSuccess();

    void showSaveError();

    boolean isActive();
  }
}
