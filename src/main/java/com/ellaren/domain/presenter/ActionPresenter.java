/*
 * Runs one premium-update action off the UI thread and reports success or failure back on the main
 * thread. setup checks the listener, copies the action id, parameter and listener into a new
 * presenter and hands that copy to the ThreadExecutor. The executor later calls run on the copy,
 * which loads the stored user, calls PremiumService with the user's token and posts onSuccess or
 * onFailure through MainThread. The injected instance itself keeps no per-call state.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.PremiumService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class ActionPresenter extends PresenterBase implements Interactor, ActionView {

    private final ThreadExecutor repository;
    private final MainThread uiThread;
    private ActionListener listener;
    private int actionId;
    private String actionParam;
    @Inject
    ActionPresenter(ThreadExecutor threadExecutor, MainThread mainThread) {
        this.repository = threadExecutor;
        this.uiThread = mainThread;
    }

    @Override
    public void setup(int actionId, String actionParam, ActionListener listener) {
        requireCallback(listener);

        // A fresh instance per call keeps each request's fields apart, so two setups in a row
        // cannot overwrite each other's action id or listener before run reads them.
        ActionPresenter request = new ActionPresenter(repository, uiThread);
        request.listener = listener;
        request.actionId = actionId;
        request.actionParam = actionParam;
        repository.execute(request);
    }

    @Override
    public void run() {
        try {
            UserRealm userRealm = UserQuery.getUser(listener.getContext());
            User user = userRealm != null? ModelMapper.toUser(userRealm) : null;
            JsonNode actionData = PremiumService.updatePremium(listener.getContext(), actionId, user.getToken(), actionParam);

            // Any non-null reply counts as success; the content of the returned JSON is not
            // inspected.
            if (actionData != null) {
                notifySuccess();
            }else{
                notifyFailure();
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
            notifyFailure();
        }
    }

    private void notifySuccess() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    private void notifyFailure() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure();
            }
        });
    }

}
