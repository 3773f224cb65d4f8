/*
 * Defines the live channel list contract. The view supplies a Context and receives either the
 * parsed channels or an error signal, and attaching the view starts the load.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Channel;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface ChannelListContract {

    interface ChannelListView extends ContextProvider {
        void showChannels(ArrayList<Channel> channels);

        void showError();
    }

    void attachView(ChannelListView view);
}
