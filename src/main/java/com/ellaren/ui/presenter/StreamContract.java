package com.ellaren.ui.presenter;

import android.location.Location;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * The setters collect stream details, and loadData() sends whatever has been set by then in a
 * single save.
 */
public interface StreamContract extends BasePresenter {

    void attachView(StreamView view);

    void setStream(Stream stream);

    void setName(String name);

    void setUser(User user);

    void setReady(boolean ready);

    /**
     * Sets the playing value that is passed along when the stream is saved.
     */
    void setFlag(boolean playing);

    void setKey(String key);

    Stream getStream();

    String getName();

    User getUser();

    boolean isReady();

    String getKey();

    void setActive(boolean active);

    void onStreamAction();

    void setLocation(Location location);

    void setIndex(int index);

    void setCamera(Camera camera);

    Camera getCamera();

    int getCount();

    void setCount(int count);

    void setChannels(ArrayList<Channel> channels);

    interface StreamView extends ContextProvider {

        boolean isActive();

        /**
         * Receives the save result together with an int that the use case reports.
         */
        void onStreamLoaded(boolean stream, int code);

        void showStreamError();

    }
}
