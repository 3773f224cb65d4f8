package com.ellaren.webrtc.callbacks;

import com.ellaren.webrtc.media.SignalingListener;

import org.webrtc.t;
import org.webrtc.u;

public class RemoteTrackObserver implements t {

    private u renderer;
    private SignalingListener listener;

    public RemoteTrackObserver(SignalingListener listener) {
        this.listener = listener;
    }

    /**
     * Drops only the renderer; the listener reference stays set.
     */
    public void release() {
        this.renderer = null;
    }

}
