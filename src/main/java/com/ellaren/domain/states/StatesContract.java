/*
 * Declares how a list of states is handed over through showStates, and how the flattened rows of
 * headers and cities come back through Callback.
 */
package com.ellaren.domain.states;

import com.ellaren.domain.model.State;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface StatesContract {
    interface Callback {
        void onHeadersLoaded(ArrayList<Renderable> items);

        void onFailure();
    }

    void showStates(ArrayList<State> states);

    void attachCallback(StatesContract.Callback callback);
}
