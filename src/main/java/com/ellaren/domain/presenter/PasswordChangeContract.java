/*
 * Declares how a view supplies the user and both passwords, and hears back through onSuccess or
 * through onError with a message.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

public interface PasswordChangeContract {
  void setView(View view);
  void setPasswords(String oldPassword, String newPassword);

  interface View extends ContextProvider {
    void onSuccess();
    User getUser();
    void onError(String message);
  }
}
