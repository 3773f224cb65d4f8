// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import android.content.Context;

import java.util.List;

/** Builds peer connections. */
public class PeerConnectionFactory {

  private static boolean initialized;

  /** Factory options. */
  public static class Options {
  }

  private boolean disposed;

  public PeerConnectionFactory(Options options) {
    if (!initialized) {
      throw new IllegalStateException("initializeAndroidGlobals was not called");
    }
  }

  public static void initializeAndroidGlobals(Context context, boolean videoHwAcceleration) {
    initialized = true;
  }

  public static void stopInternalTracingCapture() {
  }

  public void setVideoHwAccelerationOptions(EglBase.Context localEglContext,
      EglBase.Context remoteEglContext) {
  }

  public PeerConnection createPeerConnection(List<?> iceServers, MediaConstraints constraints,
      PeerConnection.Observer observer) {
    if (disposed) {
      throw new IllegalStateException("PeerConnectionFactory disposed");
    }
    return new PeerConnection(observer);
  }

  public void dispose() {
    disposed = true;
  }
}
