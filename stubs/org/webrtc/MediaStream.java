// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import java.util.LinkedList;

/** The remote peer's stream. */
public class MediaStream {

  public final LinkedList<VideoTrack> videoTracks = new LinkedList<>();
}
