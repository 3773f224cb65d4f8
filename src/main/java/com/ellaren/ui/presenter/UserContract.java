/*
 * Contract for the user configuration screen. The view shows renderable items and supplies an
 * application context besides its ContextProvider one, while the presenter holds the user.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface UserContract extends BasePresenter {

  public interface View2 extends ContextProvider {
    void showItems(ArrayList<Renderable> items);
    Context getApplicationContext();
    boolean isActive();
  }

  void setView(UserContract.View2 view);
  void setUser(User user);
  User getUser();
}
