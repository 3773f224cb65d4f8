/*
 * Contract for a presenter that checks a state for a view. The view supplies a Context, an e-mail
 * and an error resource id, and shows either the boolean state or an error.
 */
package com.ellaren.ui.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface SessionPresenter extends BasePresenter {

    interface SessionView extends ContextProvider {
        void showSessionState(boolean isFavorite);

        boolean isActive();

        void showSessionError();

        int getErrorResId();

        String getEmail();
    }

    void attachView(SessionView view);
}
