package com.ellaren.webrtc.callbacks;

import java.util.List;

import com.ellaren.webrtc.media.SignalingListener;

import org.webrtc.PeerConnection;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

public class PeerStreamObserver implements PeerConnection.Observer {

    private VideoTrack track;
    private SignalingListener listener;
    private List<VideoRenderer.Callbacks> renderers;

    public PeerStreamObserver(SignalingListener listener, List<VideoRenderer.Callbacks> renderers) {
        this.listener = listener;
        this.renderers = renderers;
    }

    /**
     * Drops the track and renderer list but keeps the listener; the observer must not touch either
     * field after this.
     */
    public void release() {
        this.track = null;
        this.renderers = null;
    }

}
