/*
 * Contract for a stream view that supplies a context and gets a stream with its user, a server
 * message or a failure.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

public interface StreamContract {

    interface StreamView extends ContextProvider {
        void showStream(Stream stream, User user);
        void showError(String message);
        void onFailed();
    }

    void attachView(StreamView view);
}
