/*
 * Declares a view that supplies the User to update and hears back through onSuccess or onFailure.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

public interface EmailVerifyContract {
  void setView(View view);

  interface View extends ContextProvider {
    void onSuccess();

    void onFailure();

    User getUser();
  }
}
