// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

/** Observes the outcome of SDP operations; the app implements no callback of it. */
public interface SdpObserver {
}
