/*
 * Contract between a list screen and its presenter: the view takes renderable items or an error
 * and reports whether it is active, while the presenter holds states and items.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.State;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface CitiesContract extends BasePresenter {

  public interface View2 {
    void showItems(ArrayList<Renderable> items);
    void showError();
    boolean isActive();
  }

  void setStates(ArrayList<State> states);
  ArrayList<Renderable> getItems();
  ArrayList<State> getStates();
  void setView(CitiesContract.View2 view);
}
