/*
 * Declares a states presenter that also exposes the loaded list, and a view showing states, an
 * empty result or an error.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.State;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface StatesContract extends BasePresenter {

    interface StatesView extends ContextProvider {
        void showStates(ArrayList<State> states);
        void showEmpty();
        void showError();
        boolean isActive();
    }

    void setView(StatesView view);
    ArrayList<State> getStates();
}
