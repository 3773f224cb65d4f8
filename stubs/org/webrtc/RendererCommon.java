// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

/** Renderer settings. */
public class RendererCommon {

  /** Renderer events. */
  public interface RendererEvents {
  }

  /** How a frame is fitted into its view. */
  public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
