package com.ellaren.webrtc.callbacks;

import com.ellaren.webrtc.media.SignalingListener;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class RemoteTrackObserver implements SdpObserver {

    private SessionDescription renderer;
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
