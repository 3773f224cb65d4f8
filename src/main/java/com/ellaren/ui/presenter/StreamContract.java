/*
 * Contract for a stream-setup presenter. The screen supplies the stream, camera title, user,
 * readiness, streaming address, mode, channels, location, quality position and camera through
 * setters, and onStreamAction or requestLocation ask for a location. The presenter reports back to
 * StreamView through onPublished, with a result and a code, or through onConnectionError.
 */
package com.ellaren.ui.presenter;

import android.location.Location;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface StreamContract extends BasePresenter {

    void attachView(StreamView view);

    void setStream(Stream stream);

    void setCameraTitle(String name);

    void setUser(User user);

    void setEnabled(boolean ready);

    /**
     * Sets the subscribers-only value that is passed along when the stream is saved.
     */
    void setSubscribersOnly(boolean subscribersOnly);

    boolean isSubscribersOnly();

    void setStreamingAddress(String key);

    Stream getStream();

    String getCameraTitle();

    User getUser();

    boolean isReady();

    String getStreamingAddress();

    void setPublished(boolean active);

    void onStreamAction();

    void requestLocation();

    void setLocation(Location location);

    void setQualityPosition(int index);

    void setCamera(Camera camera);

    Camera getCamera();

    int getMode();

    /**
     * The value given here is the one getMode returns.
     */
    void setMode(int count);

    void setChannels(ArrayList<Channel> channels);

    interface StreamView extends ContextProvider {

        boolean isActive();

        /**
         * Receives the boolean result of the save together with the int code it reported.
         */
        void onPublished(boolean stream, int code);

        void onConnectionError();

    }
}
