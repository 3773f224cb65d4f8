package com.ellaren.ui.presenter;

import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

/**
 * In UserEditPresenter, loadData submits whatever setUser and setCredentials stored, so call those
 * first.
 */
public interface UserEditContract extends BasePresenter {

  void setUser(User user);

  void attachView(UserEditView view);

  void setCredentials(String email, String password);

  interface UserEditView extends ContextProvider {

    void showError(String message);

    void showSuccess();

    boolean isActive();
  }
}
