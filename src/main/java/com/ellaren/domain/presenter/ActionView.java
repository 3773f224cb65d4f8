/*
 * Contract for starting an action by id and parameter, with a listener that supplies a context and
 * hears success or failure.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface ActionView {

    void setup(int actionId, String actionParam, ActionListener listener);

    interface ActionListener extends ContextProvider {
        void onSuccess();
        void onFailure();
    }

}
