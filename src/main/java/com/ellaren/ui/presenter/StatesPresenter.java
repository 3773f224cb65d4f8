/*
 * Fetches a state list. loadData attaches a listener to the use case, and its three callbacks
 * forward states, an empty result or an error to the view when it is active. The last non-null
 * list is kept for getStates. setView must run before loadData, because every callback reads view.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.State;
import com.ellaren.domain.presenter.StateListContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class StatesPresenter implements StatesContract {

    private StateListContract statesUseCase;
    private StatesView view;
    private ArrayList<State> states;

    @Inject StatesPresenter(StateListContract statesUseCase) {
        this.statesUseCase = statesUseCase;
    }

    @Override public void setView(StatesView view) {
        if (view == null) throw new IllegalArgumentException("The view must not be null!");
        this.view = view;
    }

    @Override public void loadData() {
        fetchStates();
    }

    @Override public void reload() {}

    @Override public void onPause() {}

    @Override public void onStop() {}

    @Override public ArrayList<State> getStates() {
        // Null until the use case has delivered a non-null list.
        return states;
    }

    private void fetchStates() {
        statesUseCase.attachView(new StateListContract.StateListView() {
            @Override public void showStates(ArrayList<State> states) {
                onStatesLoaded(states);
            }

            @Override public void onEmpty() {
                onEmptyResult();
            }

            @Override public void onError() {
                onErrorResult();
            }

            @Override public Context getContext() {
                return view.getContext();
            }
        });
    }

    private void onStatesLoaded(ArrayList<State> states) {
        // The list is cached even when the view is inactive. A null list is still passed to the
        // view, but it does not replace the cache.
        if (states != null) this.states = states;
        if (view.isActive()) view.showStates(states);
    }

    private void onEmptyResult() {
        if (view.isActive()) view.showEmpty();
    }

    private void onErrorResult() {
        if (view.isActive()) view.showError();
    }
}
