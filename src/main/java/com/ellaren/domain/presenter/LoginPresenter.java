/*
 * Signs a user in on a background thread and turns the server's JSON reply into either a Bundle
 * for the view or an integer error code. setCredentials must be called before attachView, because
 * attachView queues run immediately and run reads the stored username and password. A reply counts
 * as success only when "success" is true and no "message" field is present. In that case
 * LoginResponseHandler builds the Bundle, with null as its third argument and false as its last.
 * Every outcome is posted to the main thread.
 */
package com.ellaren.domain.presenter;

import android.os.Bundle;

import com.ellaren.domain.service.LoginService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class LoginPresenter extends PresenterBase implements Interactor, LoginContract {

    private final ThreadExecutor registry;
    private final MainThread runner;

    private String username;
    private String password;
    private LoginView view;

    @Inject
    LoginPresenter(ThreadExecutor registry, MainThread runner) {
        this.registry = registry;
        this.runner = runner;
    }

    @Override
    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void attachView(LoginView loginView) {
        requireCallback(loginView);
        this.view = loginView;
        registry.execute(this);
    }

    @Override
    public void run() {
        try {
            JsonNode responseData = LoginService.login(view.getContext(), username, password);

            if (responseData != null) {
                String error = null;

                // Any "message" field makes the reply an error, even when "success" is true. For
                // example, {"success":true,"message":"X"} ends in code 505.
                if (responseData.has("message")) {
                    error = responseData.get("message").asText();
                }

                // When "success" is absent, get returns null and asBoolean throws; the catch turns
                // that into code -1.
                if (!responseData.get("success").asBoolean() || error != null) {
                    if (error != null) {
                        // The two recognised messages map to 666 and 555, and any other message
                        // maps to 505. A failure without a message maps to 404.
                        if (error.equals("RETURN_MESSAGE_USER_NOT_FOUND")) {
                            notifyError(666);
                        } else if(error.equals("PROFILE_CHANGE_PASSWORD_ERROR_WRONG_PASS")) {
                            notifyError(555);
                        } else	{
                            notifyError(505);
                        }

                    } else {
                        notifyError(404);
                    }
                } else {
                    Bundle bundle = LoginResponseHandler.buildLoginBundle(view.getContext(), responseData, null, username, false);

                    if (bundle != null) {
                        notifyResult(bundle);
                    } else {
                        // A null bundle from the handler is reported with the same code as an
                        // unrecognised message.
                        notifyError(505);
                    }
                }

            } else {
                // A missing reply gets 404, the same code as a failed reply that carries no
                // message.
                notifyError(404);
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }

            // Any exception, including a malformed reply, is reported as -1.
            notifyError(-1);
        }
    }

    private void notifyResult(final Bundle bundle) {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.showResult(bundle);
            }
        });
    }

    private void notifyError(final int error) {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.showErrorCode(error);
            }
        });
    }
}
