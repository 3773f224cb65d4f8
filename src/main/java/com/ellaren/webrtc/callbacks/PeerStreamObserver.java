package com.ellaren.webrtc.callbacks;

import java.util.List;

import com.ellaren.webrtc.media.SignalingListener;

import org.webrtc.PeerConnection;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

public class PeerStreamObserver implements PeerConnection.i {

    private VideoTrack track;
    private SignalingListener listener;
    private List<VideoRenderer.a> renderers;

    public PeerStreamObserver(SignalingListener listener, List<VideoRenderer.a> renderers) {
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
