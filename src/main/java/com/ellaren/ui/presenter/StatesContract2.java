package com.ellaren.ui.presenter;

import com.ellaren.domain.model.State;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface StatesContract2 extends BasePresenter {

  public interface View2 {
    void showItems(ArrayList<b_2> items);
    void showError();
    /**
     * Presenters check this before every update and skip the view while it returns false.
     */
    boolean isActive();
  }

  void setStates(ArrayList<State> states);
  ArrayList<b_2> getItems();
  ArrayList<State> getStates();
  void setView(StatesContract2.View2 view);
}
