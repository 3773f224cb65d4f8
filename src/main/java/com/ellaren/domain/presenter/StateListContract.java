/*
 * Contract for a state list view that supplies a context and receives states, an empty signal or
 * an error.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.State;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface StateListContract {

    interface StateListView extends ContextProvider{
        void showStates(ArrayList<State> states);
        void onEmpty();
        void onError();
    }

    void attachView(StateListView view);
}
