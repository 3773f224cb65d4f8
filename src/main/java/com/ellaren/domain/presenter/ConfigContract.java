/*
 * Presenter builds the settings list for a view, which supplies the current user and renders the
 * list of rows.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface ConfigContract {
  void attachView(ConfigView view);

  interface ConfigView extends ContextProvider {
    User getUser();

    void showConfigs(ArrayList<Renderable> items);
  }
}
