/*
 * Collects stream settings through setters and saves them when loadData runs. loadStreamData
 * requires the stream, camera title, user and streaming address. It passes them, with the current
 * location, readiness, mode, channels and subscribers-only value, to the stream use case, then
 * registers a listener for the result. A missing required value or a save error reaches the view
 * as onConnectionError, and a result arrives as onPublished, both only while isActive() is true.
 * Location is optional: onStreamAction requests one fix, which must arrive before loadData to be
 * included.
 */
package com.ellaren.ui.presenter;

import android.content.Context;
import android.location.Location;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.util.Logger;
import com.ellaren.util.LocationChecker;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;

import javax.inject.Inject;

public class StreamPresenter implements StreamContract {

    private StreamView view;

    private Stream stream;
    private User user;
    private Location location;
    private String name, key;
    private Camera camera;
    /**
     * ready, count and playing are passed to the save, while active and index only store what
     * setPublished and setQualityPosition receive.
     */
    private boolean ready, active, playing;
    private int index, count;
    private ArrayList<Channel> channels;

    private com.ellaren.domain.presenter.StreamView streamUseCase;

    @Inject
    StreamPresenter(com.ellaren.domain.presenter.StreamView streamUseCase) {
        this.streamUseCase = streamUseCase;
    }

    @Override
    public void attachView(StreamView view) {
        if (view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    @Override
    public void loadData() {
        loadStreamData();
    }

    @Override
    public void reload() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void setStream(Stream stream) {
        this.stream = stream;
    }

    @Override
    public void setCameraTitle(String name) {
        this.name = name;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public Stream getStream() {
        return stream;
    }

    /**
     * StreamPresenter does not itself implement OnLocationUpdatedListener, so fixes arrive through
     * this field. Each fix replaces location, which the next save reads.
     */
    private OnLocationUpdatedListener locationListener = new OnLocationUpdatedListener() {
        @Override
        public void onLocationUpdated(Location location) {
            StreamPresenter.this.location = location;
        }
    };

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Casts the view to StreamingActivity, so the attached view must be that activity. When the
     * check fails, no fix is requested and the event is only logged.
     */
    @Override
    public void onStreamAction() {
        if(LocationChecker.checkLocationEnabled(((StreamingActivity) view))) {
            requestLocation();
        }
        else {
            Logger.log("Location disabled");
        }
    }

    /**
     * Unlike onStreamAction, this checks nothing before asking SmartLocation for a single fix.
     */
    @Override
    public void requestLocation() {
        SmartLocation.with(view.getContext()).location().oneFix().start(locationListener);
    }

    @Override
    public String getCameraTitle() {
        return name;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void setEnabled(boolean ready) {
        this.ready = ready;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setSubscribersOnly(boolean playing) {
        this.playing = playing;
    }

    @Override
    public boolean isSubscribersOnly() {
        return playing;
    }

    @Override
    public void setStreamingAddress(String key) {
        this.key = key;
    }

    @Override
    public String getStreamingAddress() {
        return key;
    }

    @Override
    public void setPublished(boolean active) {
        this.active = active;
    }

    @Override
    public void setQualityPosition(int index) {
        this.index = index;
    }

    @Override
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public int getMode() {
        return count;
    }

    @Override
    public void setMode(int count) {
        this.count = count;
    }

    @Override
    public void setChannels(ArrayList<Channel> channels) {
        this.channels = channels;
    }

    /**
     * For example, with stream, name and user set but key null, nothing is saved and the view gets
     * onConnectionError. Location and channels may be null. saveStream is called before the
     * listener is set.
     */
    private void loadStreamData() {
        if (streamUseCase != null && stream != null && name != null && user != null && key != null) {
            streamUseCase.saveStream(stream, location, name, user, ready, key, count, channels, playing);
            streamUseCase.setListener(new com.ellaren.domain.presenter.StreamView.StreamListener() {
                @Override
                public void showSaved(boolean result, int index) {
                    onStreamLoaded(result, index);
                }

                @Override
                public void showError() {
                    showStreamError();
                }

                @Override
                public Context getContext() {
                    return view.getContext();
                }
            });
        } else {
            showStreamError();
        }
    }

    /**
     * The parameters carry the boolean save result and the int code from showSaved.
     */
    private void onStreamLoaded(boolean stream, int code) {
        if (view.isActive()) {
            view.onPublished(stream, code);
        }
    }

    private void showStreamError() {
        if (view.isActive()) {
            view.onConnectionError();
        }
    }
}
