/*
 * Publishes a stream through StreamService on a background thread and reports the new stream id or
 * an error on the main thread. saveStream only stores its arguments; setListener then queues run,
 * so saveStream must come first or run sends null fields. run picks either the user's location or
 * a fixed fallback, sends it with the other settings and the device id, and posts showSaved or
 * showError.
 */
package com.ellaren.domain.presenter;

import android.location.Location;

import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.domain.service.StreamService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.DeviceInfo;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;

import javax.inject.Inject;

public class StreamPresenter extends PresenterBase implements Interactor, StreamView {

    private final ThreadExecutor repository;
    private final MainThread uiThread;
    private StreamListener listener;
    private Stream stream;
    /**
     * Cleared after each successful publish, so a later run without a new saveStream uses the
     * fallback location.
     */
    private Location userLocation = null;
    private String description;
    private User user;
    private boolean shareLink;
    private String flag;
    private int bitrate;
    private ArrayList<Channel> channels;
    private boolean autostart;

    @Inject
    StreamPresenter(ThreadExecutor threadExecutor, MainThread mainThread) {
        repository = threadExecutor;
        uiThread = mainThread;
    }

    @Override
    public void saveStream(Stream stream, Location userLocation, String description, User user, boolean shareLink, String flag, int bitrate, ArrayList<Channel> channels, boolean autostart) {
        this.stream = stream;
        this.userLocation = userLocation;
        this.description = description;
        this.user = user;
        this.shareLink = shareLink;
        this.flag = flag;
        this.bitrate = bitrate;
        this.channels = channels;
        this.autostart = autostart;
    }

    @Override
    public void setListener(StreamListener streamListener) {
        requireCallback(streamListener);
        listener = streamListener;

        repository.execute(this);
    }

    @Override
    public void run() {
        try {

            boolean hasLocation = false;

            Location location = userLocation;
            // A location at exactly 0,0 is treated as having no fix, the same as null.
            if(location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
                location = new Location("Stub");
                // São Paulo location
                location.setLatitude(-23.5629);
                location.setLongitude(-46.6547);
            } else {
                // hasLocation tells the listener whether the real location or the fallback was
                // sent.
                hasLocation = true;
            }

            JsonNode response = StreamService.publishStream(listener.getContext(), stream, location, description, user, shareLink, flag, bitrate, DeviceInfo.getDeviceId(listener.getContext()), channels, autostart);

            // The reply must contain success set to true. A reply without a success field makes
            // get return null, and the resulting exception is reported as an error by the catch.
            // The id field supplies the stream id passed to showSaved.
            if (response != null && response.get("success").asBoolean()) {
                notifySaved(hasLocation, response.get("id").asInt());
                userLocation = null;
            } else {
                notifyError();
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();

            notifyError();
        }
    }

    private void notifySaved(final boolean hasLocation, final int streamId) {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showSaved(hasLocation, streamId);
            }
        });
    }

    private void notifyError() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showError();
            }
        });
    }

}
