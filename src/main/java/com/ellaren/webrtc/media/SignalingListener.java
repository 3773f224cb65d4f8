package com.ellaren.webrtc.media;

import java.util.LinkedList;

import org.webrtc.o;
import org.webrtc.u;

/**
 * Callback target handed to PeerStreamObserver and RemoteTrackObserver, which keep it even after
 * their release().
 */
public interface SignalingListener {

    public boolean handleCommand(int type, String id);

    public void onIceCandidates(LinkedList<o> candidates);

    public void onRemoteStream(u mediaStream);

    public void onClose();

}
