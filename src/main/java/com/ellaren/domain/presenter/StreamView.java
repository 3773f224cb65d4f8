/*
 * Contract for publishing a stream: saveStream supplies the stream and its settings, and
 * setListener starts the work. The listener supplies a context and hears either the saved stream
 * id with a location flag or an error.
 */
package com.ellaren.domain.presenter;

import android.location.Location;

import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface StreamView {

    void setListener(StreamListener streamListener);
    void saveStream(Stream stream, Location userLocation, String description, User user, boolean shareLink, String flag, int bitrate, ArrayList<Channel> channels, boolean autostart);

    interface StreamListener extends ContextProvider {
        void showSaved(boolean hasLocation, int streamId);
        void showError();
    }

}
