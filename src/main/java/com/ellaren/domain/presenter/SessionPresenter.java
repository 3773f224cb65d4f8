/*
 * Checks on a background thread whether the locally saved user's token is still accepted by the
 * auth service, then calls onSubmit or shows a message key on the main thread. setListener stores
 * the view and queues run immediately.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.AuthService;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.UnknownHostException;

import javax.inject.Inject;

public class SessionPresenter extends PresenterBase implements Interactor, TextInputView {
    private final ThreadExecutor dispatcher;
    private final MainThread mainThread;

    private TextInputListener view;

    @Inject
    SessionPresenter(ThreadExecutor dispatcher, MainThread mainThread) {
        this.dispatcher = dispatcher;
        this.mainThread = mainThread;
    }

    @Override
    public void setListener(TextInputListener view) {
        requireCallback(view);

        this.view = view;
        dispatcher.execute(this);
    }

    @Override
    public void run() {
        try {
            UserRealm userRealm = UserQuery.getUser(view.getContext());

            // Every negative branch posts the same unauthorized key: no stored user, no mapped
            // user, no response, or success false.
            if(userRealm != null) {
                User user = ModelMapper.toUser(userRealm);

                if (user != null) {
                    JsonNode auth = AuthService.checkAuth(view.getContext(), user.getToken());

                    if(auth != null) {
                        if(auth.get("success").asBoolean()) {
                            notifySuccess();
                        } else notifyError("RETURN_MESSAGE_UNAUTHORIZED");
                    } else notifyError("RETURN_MESSAGE_UNAUTHORIZED");
                } else notifyError("RETURN_MESSAGE_UNAUTHORIZED");
            } else notifyError("RETURN_MESSAGE_UNAUTHORIZED");
        } catch (UnknownHostException uhe) {
            // Only an unresolvable host is reported as unknown. This catch must stay before the
            // general one, because Java rejects a catch made unreachable by an earlier catch of
            // its supertype.
            if(Logger.enabled) uhe.printStackTrace();
            notifyError("RETURN_MESSAGE_UNKNOWN");
        } catch (Exception e) {
            if(Logger.enabled) e.printStackTrace();
            // Any other exception, such as one from a missing success field, is treated as
            // unauthorized.
            notifyError("RETURN_MESSAGE_UNAUTHORIZED");
        }
    }

    private void notifySuccess() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onSubmit();
            }
        });
    }

    private void notifyError(final String message) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showMessage(message);
            }
        });
    }
}
