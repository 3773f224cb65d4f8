/*
 * Callback contract for signaling events: remote and local descriptions, batches of ICE
 * candidates, closing, and numbered commands with a string argument whose handling returns a
 * boolean.
 */
package com.ellaren.webrtc.media;

import java.util.LinkedList;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalingListener {

    public boolean handleCommand(int type, String id);

    public void onIceCandidates(LinkedList<IceCandidate> candidates);

    public void onRemoteStream(SessionDescription mediaStream);

    public void onLocalDescription(SessionDescription answer);

    public void onClose();

}
