/*
 * Sends a push messaging token to the server through GcmTokenService on a background thread,
 * authorized with the stored user's token when one exists. It reports valid or invalid on the main
 * thread. setToken must come before attachView, because attachView queues run at once and run
 * reads the token field. Any non-null reply from saveGcmToken counts as valid; a null reply or an
 * exception counts as invalid.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.GcmTokenService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;

import javax.inject.Inject;

public class TokenVerifyPresenter extends PresenterBase implements Interactor, TokenVerifyContract {

    private final ThreadExecutor registry;
    private final MainThread runner;

    private String token;
    private TokenVerifyView view;

    @Inject
    TokenVerifyPresenter(ThreadExecutor registry, MainThread runner) {
        this.registry = registry;
        this.runner = runner;
    }

    @Override
    public void attachView(TokenVerifyView checkTokenView) {
        requireCallback(checkTokenView);
        this.view = checkTokenView;
        registry.execute(this);
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void run() {

        try {
            UserRealm userRealm = UserQuery.getUser(view.getContext());
            // Stays null when no user is stored, and the request is still sent.
            String bearer = null;

            if (userRealm != null) {
                bearer = userRealm.getToken();
            }

            // Only whether the reply is null is checked; its contents are not inspected.
            if (GcmTokenService.saveGcmToken(view.getContext(), token, bearer) != null) {
                notifyValid();
            } else {
                notifyInvalid();
            }

        } catch (Exception e) {

            if (Logger.enabled) {
                e.printStackTrace();
            }

            notifyInvalid();
        }
    }

    private void notifyValid() {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.onTokenValid();
            }
        });
    }

    private void notifyInvalid() {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.onTokenInvalid();
            }
        });
    }
}
