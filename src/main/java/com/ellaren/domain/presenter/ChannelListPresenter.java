/*
 * Fetches live channels for the stored user on a background thread and delivers them to the view
 * on the main thread. run reads the user's token, calls LiveChannelService, and converts each
 * element of the returned JSON into a Channel using a LenientObjectMapper. When no user is stored,
 * the token is null and the request is still made. A null response or any exception leads to
 * showError, while a response with no elements produces an empty list through showChannels.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.LiveChannelService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.LenientObjectMapper;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChannelListPresenter extends PresenterBase implements Interactor, ChannelListContract {

    private final ThreadExecutor registry;
    private final MainThread runner;

    private ChannelListView view;

    @Inject
    ChannelListPresenter(ThreadExecutor registry, MainThread runner) {
        this.registry = registry;
        this.runner = runner;
    }

    @Override
    public void attachView(ChannelListView view) {
        requireCallback(view);

        this.view = view;
        registry.execute(this);
    }

    @Override
    public void run() {
        try {
            UserRealm userRealm = UserQuery.getUser(view.getContext());
            String authorization = null;

            if (userRealm != null) {
                authorization = userRealm.getToken();
            }

            // authorization may be null here; the service is called either way.
            JsonNode liveChannelNode = LiveChannelService.getLiveChannels(view.getContext(), authorization);

            if (liveChannelNode != null) {
                ArrayList<Channel> channelList = new ArrayList<>();
                // Iterating a JsonNode visits the elements of an array, or the values of an
                // object; any other kind of node yields nothing, so the list stays empty.
                for (JsonNode channelNode : liveChannelNode) {
                    // Each element is written back to a string and parsed again, with a new mapper
                    // each time. One element that fails to parse throws, which discards the whole
                    // list and reports an error through the catch.
                    Channel channel = (new LenientObjectMapper()).readValue(channelNode.toString(), new TypeReference<Channel>() {});
                    channelList.add(channel);
                }

                notifyChannels(channelList);
            } else {
                notifyError();
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }

            // The error is posted after logging, so the view still learns of the failure.
            notifyError();
        }
    }

    private void notifyChannels(final ArrayList<Channel> channelList) {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.showChannels(channelList);
            }
        });
    }

    private void notifyError() {
        runner.post(new Runnable() {
            @Override
            public void run() {
                view.showError();
            }
        });
    }
}
