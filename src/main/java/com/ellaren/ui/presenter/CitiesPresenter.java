/*
 * Presents a list built by the states use case. setView and setStates store inputs, and loadData
 * hands the states to the use case and registers a callback. Results reach the view only while it
 * reports itself active, and getItems returns the last list shown. reload, onPause and onStop do
 * nothing.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.State;
import com.ellaren.domain.states.StatesContract;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

import javax.inject.Inject;

public class CitiesPresenter implements CitiesContract {

  private CitiesContract.View2 view;
  private StatesContract useCase;

  private ArrayList<Renderable> items;
  private ArrayList<State> states;

  @Inject
  CitiesPresenter(StatesContract useCase) {
    this.useCase = useCase;
  }

  @Override public void setView(CitiesContract.View2 view) {
    if (view == null) throw new IllegalArgumentException("The view must not be null!");
    this.view = view;
  }

  @Override public void setStates(ArrayList<State> states) {
    this.states = states;
  }

  @Override public ArrayList<Renderable> getItems() {
    return items;
  }

  @Override public ArrayList<State> getStates() {
    return states;
  }

  @Override public void loadData() {
    loadStates();
  }

  @Override public void reload() {
  }

  @Override public void onPause() {
  }

  @Override public void onStop() {
  }

  /**
   * The current states field is passed before the callback is attached, so setStates must come
   * before loadData or null is passed. setView must also come first, because both callback paths
   * read view.
   */
  private void loadStates() {
    useCase.showStates(states);
    useCase.attachCallback(new StatesContract.Callback() {
      @Override public void onHeadersLoaded(ArrayList<Renderable> items) {
        showItems(items);
      }

      @Override public void onFailure() {
        showError();
      }
    });
  }

  /**
   * Items are stored only when shown, so getItems keeps the earlier list if the view was inactive.
   */
  private void showItems(ArrayList<Renderable> items) {
    if (view.isActive()) {
      this.items = items;
      view.showItems(items);
    }
  }

  private void showError() {
    if (view.isActive()) {
      view.showError();
    }
  }
}
