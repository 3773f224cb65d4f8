/*
 * Attaches the first video track of each added remote stream to a fixed list of renderer
 * callbacks, giving each callback its own VideoRenderer wrapper. After release clears the list,
 * later streams are not attached to anything.
 */
package com.ellaren.webrtc.callbacks;

import java.util.List;

import com.ellaren.webrtc.media.SignalingListener;

import org.webrtc.MediaStream;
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
     * The camera sends one video track; it is drawn on every remote renderer.
     */
    @Override
    public void onAddStream(MediaStream stream) {
        if (renderers != null && !stream.videoTracks.isEmpty()) {
            // Only index 0 is used, so any further video tracks in the stream are ignored, and the
            // field is overwritten by each new stream.
            track = stream.videoTracks.get(0);
            for (VideoRenderer.Callbacks renderer : renderers) {
                track.addRenderer(new VideoRenderer(renderer));
            }
        }
    }

    public void release() {
        this.track = null;
        this.renderers = null;
    }

}
