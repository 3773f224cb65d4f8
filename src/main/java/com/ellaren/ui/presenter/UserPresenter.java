/*
 * Loads configuration items for the user stored by setUser and shows them on the view set by
 * setView. loadData attaches an adapter to the config use case, while reload and the lifecycle
 * hooks do nothing.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.ellaren.domain.presenter.ConfigContract;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserPresenter implements UserContract {

  private ConfigContract useCase;
  private UserContract.View2 view;
  private User user;

  @Inject
  UserPresenter(ConfigContract useCase) {
    this.useCase = useCase;
  }

  @Override public void loadData() {
    loadUser();
  }

  @Override public void reload() {

  }

  @Override public void onPause() {

  }

  @Override public void onStop() {

  }

  @Override public void setView(View2 view) {
    if (view == null) throw new IllegalArgumentException("The view must not be null!");
    this.view = view;
  }

  @Override public void setUser(User user) {
    this.user = user;
  }

  @Override public User getUser() {
    return user;
  }

  private void loadUser() {
    useCase.attachView(new ConfigContract.ConfigView() {
      @Override
      public void showConfigs(ArrayList<Renderable> items) {
        showItems(items);
      }

      @Override
      public User getUser() {
        // Reads the field at call time, so a setUser after loadData is still seen.
        return user;
      }

      @Override
      public Context getContext() {
        // The adapter hands out the application context rather than the view's own.
        return view.getApplicationContext();
      }
    });
  }

  private void showItems(ArrayList<Renderable> items) {
    // Null lists and inactive views are ignored.
    if (items != null && view.isActive()) {
      view.showItems(items);
    }
  }
}
