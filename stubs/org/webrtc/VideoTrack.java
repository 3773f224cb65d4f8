// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A remote video track. Nothing is decoded: while the track is live its renderers get a plain grey
 * 320x180 frame ten times a second, on the track's own thread, as a decoder would hand them out.
 */
public class VideoTrack {

  private static final int WIDTH = 320;
  private static final int HEIGHT = 180;

  private final List<VideoRenderer> renderers = new CopyOnWriteArrayList<>();
  private volatile boolean disposed;
  private Thread decoder;

  public synchronized void addRenderer(VideoRenderer renderer) {
    renderers.add(renderer);
    if (decoder == null) {
      decoder = new Thread(new Runnable() {
        @Override public void run() {
          while (!disposed) {
            for (VideoRenderer r : renderers) {
              r.callbacks.renderFrame(greyFrame());
            }
            try {
              Thread.sleep(100);
            } catch (InterruptedException e) {
              return;
            }
          }
        }
      }, "VideoTrack-frames");
      decoder.setDaemon(true);
      decoder.start();
    }
  }

  /** Stops the frames; called when the connection closes. */
  void dispose() {
    disposed = true;
    renderers.clear();
  }

  private static VideoRenderer.I420Frame greyFrame() {
    ByteBuffer y = ByteBuffer.allocate(WIDTH * HEIGHT);
    ByteBuffer u = ByteBuffer.allocate(WIDTH * HEIGHT / 4);
    ByteBuffer v = ByteBuffer.allocate(WIDTH * HEIGHT / 4);
    for (int i = 0; i < WIDTH * HEIGHT; i++) y.put((byte) 128);
    for (int i = 0; i < WIDTH * HEIGHT / 4; i++) {
      u.put((byte) 128);
      v.put((byte) 128);
    }
    y.flip();
    u.flip();
    v.flip();
    return new VideoRenderer.I420Frame(WIDTH, HEIGHT, 0, new int[]{WIDTH, WIDTH / 2, WIDTH / 2},
        new ByteBuffer[]{y, u, v});
  }
}
