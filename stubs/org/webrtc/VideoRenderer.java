// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import java.nio.ByteBuffer;

/** A video sink added to a track; frames go to its callbacks. */
public class VideoRenderer {

  /** Receives the track's frames. */
  public interface Callbacks {
    void renderFrame(I420Frame frame);
  }

  /** A YUV 4:2:0 frame. */
  public static class I420Frame {
    public final int width;
    public final int height;
    public final int[] yuvStrides;
    public ByteBuffer[] yuvPlanes;
    public int rotationDegree;

    public I420Frame(int width, int height, int rotationDegree, int[] yuvStrides,
        ByteBuffer[] yuvPlanes) {
      this.width = width;
      this.height = height;
      this.yuvStrides = yuvStrides;
      this.yuvPlanes = yuvPlanes;
      this.rotationDegree = rotationDegree;
    }
  }

  final Callbacks callbacks;

  public VideoRenderer(Callbacks callbacks) {
    this.callbacks = callbacks;
  }
}
