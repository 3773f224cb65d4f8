// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A peer connection that keeps the descriptions and candidates it is given; nothing goes on the
 * network.
 */
public class PeerConnection {

  /** Observes the connection; the app implements no callback of it. */
  public interface Observer {
  }

  private final Observer observer;
  private final List<IceCandidate> remoteCandidates =
      Collections.synchronizedList(new ArrayList<IceCandidate>());
  private SessionDescription remoteDescription;
  private boolean closed;

  PeerConnection(Observer observer) {
    this.observer = observer;
  }

  public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
    if (!closed) {
      remoteDescription = sdp;
    }
  }

  public boolean addIceCandidate(IceCandidate candidate) {
    if (closed) {
      return false;
    }
    remoteCandidates.add(candidate);
    return true;
  }

  public void close() {
    closed = true;
    remoteCandidates.clear();
  }
}
