/*
 * Requests on a background thread the stream server assigned to this device, using the device id
 * and the stored user's token, and posts the result to the view on the main thread. attachView
 * stores the view and queues run at once. A response is an error only when it carries success
 * false; otherwise the whole response body is read as a Stream.
 */
package com.ellaren.domain.presenter;

import android.content.Context;

import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.StreamService;
import com.ellaren.util.DeviceInfo;
import com.ellaren.util.LenientObjectMapper;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

public class StreamSourcePresenter extends PresenterBase implements Interactor, StreamContract {
    private final ThreadExecutor dispatcher;
    private final MainThread mainThread;

    private StreamView view;

    @Inject
    StreamSourcePresenter(ThreadExecutor dispatcher, MainThread mainThread) {
        this.dispatcher = dispatcher;
        this.mainThread = mainThread;
    }

    @Override
    public void attachView(StreamView view) {
        requireCallback(view);

        this.view = view;
        dispatcher.execute(this);
    }

    @Override
    public void run() {
        try {
            Context context = view.getContext();
            UserRealm userRealm = UserQuery.getUser(context);

            // Without a stored user no request is made, and the view gets onFailed.
            if(userRealm != null) {
                JsonNode response = StreamService.getServerByDevice(context, DeviceInfo.getDeviceId(context), userRealm.getToken());

                if(response != null) {
                    // A response that lacks a success field counts as success and goes on to
                    // parsing.
                    if ((response.has("success") && !response.get("success").asBoolean())) {
                        // If success is false and there is no message, the view gets a plain
                        // failure.
                        if (response.has("message")) notifyError(response.get("message").asText()); else notifyFailed();
                    } else {
                        // The anonymous TypeReference subclass carries the target type to Jackson.
                        // A body that does not map to Stream throws and ends in onFailed.
                        Stream stream = new LenientObjectMapper().readValue(response.toString(), new TypeReference<Stream>() {});
                        // The user is mapped from the same realm object whose token was sent.
                        User user = ModelMapper.toUser(userRealm);

                        // A null mapped user posts onFailed even though the stream was read.
                        if (user != null) notifyStream(stream, user); else notifyFailed();
                    }
                } else notifyFailed();
            } else notifyFailed();
        } catch (Exception e) {
            if(Logger.enabled) e.printStackTrace();
            notifyFailed();
        }
    }

    private void notifyStream(final Stream s, final User user) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showStream(s, user);
            }
        });
    }

    private void notifyError(final String message) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showError(message);
            }
        });
    }

    private void notifyFailed() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onFailed();
            }
        });
    }
}
