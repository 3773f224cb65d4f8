/*
 * Creates an account on a background thread from credentials given earlier and reports back on the
 * main thread, either with a login bundle or with an integer result code. setCredentials must
 * precede setListener, since setListener queues run at once.
 */
package com.ellaren.domain.presenter;

import android.os.Bundle;

import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.domain.service.SignUpService;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class RegisterPresenter extends PresenterBase implements Interactor, NavigationView {
    private final ThreadExecutor dispatcher;
    private final MainThread mainThread;

    private NavigationListener view;
    private String name, email, password;

    @Inject
    RegisterPresenter(ThreadExecutor dispatcher, MainThread mainThread) {
        this.dispatcher = dispatcher;
        this.mainThread = mainThread;
    }

    @Override
    public void setCredentials(String email, String password, String name) {
        this.email = email;
        this.password = password;
        this.name = name;
    }

    @Override
    public void setListener(NavigationListener view) {
        requireCallback(view);

        // The view is stored before the presenter goes to the executor, because run reads its
        // context.
        this.view = view;
        dispatcher.execute(this);
    }

    @Override
    public void run() {
        String message;
        try {
            JsonNode response = SignUpService.createAccount(view.getContext(), email, password, name);
            // No response maps to 404, the same code as an unrecognized failure.
            if(response == null) {
                notifyResult(404);
                return;
            }
            Logger.log("response: " + response.toString());
            message = response.has("message") ? response.get("message").asText() : null;
            // Success requires both a true success flag and no message field; a true flag with a
            // message falls through to the message checks below. If success is absent, get returns
            // null and the exception path yields -1.
            if(response.get("success").asBoolean() && message == null) {
                // A null bundle from the login handler is reported as 505.
                Bundle bd = LoginResponseHandler.buildLoginBundle(view.getContext(), response, null, password, false);
                if(bd != null) notifyBundle(bd);
                else notifyResult(505);
            } else if(message != null && message.equals("RETURN_MESSAGE_EMAIL_BEING_USED")) {
                notifyResult(777);
            } else notifyResult(404);
        } catch (Exception e) {
            if(Logger.enabled) e.printStackTrace();
            // -1 marks any thrown exception, kept apart from the outcomes the server reports.
            notifyResult(-1);
        }
    }

    private void notifyBundle(final Bundle bundle) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showDetails(bundle);
            }
        });
    }

    private void notifyResult(final int result) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showResultCode(result);
            }
        });
    }
}
