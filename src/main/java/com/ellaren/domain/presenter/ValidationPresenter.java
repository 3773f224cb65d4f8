/*
 * Submits the listener's validation code to PasswordRecoveryService on a background thread and
 * posts success or error to the listener on the main thread. setListener stores the listener and
 * queues run on the ThreadExecutor; the code is read from the listener only when run executes.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.service.PasswordRecoveryService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class ValidationPresenter extends PresenterBase implements Interactor, ValidationView {

    private final ThreadExecutor repository;
    private final MainThread uiThread;
    private ValidationListener listener;

    @Inject
    ValidationPresenter(ThreadExecutor threadExecutor, MainThread mainThread) {
        repository = threadExecutor;
        uiThread = mainThread;
    }

    @Override
    public void setListener(ValidationListener validationListener) {
        requireCallback(validationListener);
        listener = validationListener;

        repository.execute(this);
    }

    @Override
    public void run() {
        try {
            JsonNode recoverPassword = PasswordRecoveryService.recoverPassword(listener.getContext(), listener.getCode());

            // The value of "success" must be true; {"success": false} counts as a failure.
            if (recoverPassword != null && recoverPassword.path("success").asBoolean(false)) {
                notifySuccess();
            } else {
                // Throwing here sends a null or unsuccessful reply down the same catch path as a
                // service exception, so one place posts the error.
                throw new IllegalStateException("Fail");
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();

            notifyError();
        }
    }

    private void notifySuccess() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showSuccess();
            }
        });
    }

    private void notifyError() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showError();
            }
        });
    }

}
