/*
 * Runs the answering side of SDP negotiation on the shared connection in PeerConnectionHolder,
 * using one observer instance for every step. The stored description starts as null, so the first
 * set success (the offer) leads to createAnswer. Creating the answer stores it and sets it
 * locally, and the next set success forwards it. Any failure to create or set a description is
 * reported as command 2 with the error text, and release resets the cycle.
 */
package com.ellaren.webrtc.callbacks;

import com.ellaren.webrtc.media.SignalingListener;
import com.ellaren.webrtc.signaling.PeerConnectionHolder;

import org.webrtc.MediaConstraints;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class RemoteTrackObserver implements SdpObserver {

    private SessionDescription renderer;
    private SignalingListener listener;

    public RemoteTrackObserver(SignalingListener listener) {
        this.listener = listener;
    }

    /**
     * The camera's offer is set first and answered; the answer, once set as the local description,
     * goes back to the camera through the listener.
     */
    @Override
    public void onSetSuccess() {
        if (renderer == null) {
            PeerConnectionHolder.peerConnection.createAnswer(this, new MediaConstraints());
        } else {
            listener.onLocalDescription(renderer);
        }
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        renderer = sdp;
        PeerConnectionHolder.peerConnection.setLocalDescription(this, sdp);
    }

    @Override
    public void onCreateFailure(String error) {
        listener.handleCommand(2, error);
    }

    @Override
    public void onSetFailure(String error) {
        listener.handleCommand(2, error);
    }

    public void release() {
        this.renderer = null;
    }

}
