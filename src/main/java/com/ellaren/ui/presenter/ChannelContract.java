/*
 * Contract for a presenter that takes a channel id and reports success or error to an attached
 * view.
 */
package com.ellaren.ui.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface ChannelContract extends BasePresenter {

    void attachView(ChannelView view);

    void setChannelId(String channelId);

    interface ChannelView extends ContextProvider {

        void onPasswordRecoverSuccess();

        void onRecoverError();

        boolean isActive();
    }
}
