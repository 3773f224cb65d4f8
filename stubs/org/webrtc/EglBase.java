// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

/** The EGL context shared by the renderers; the stand-in holds no GL state. */
public interface EglBase {

  /** An EGL context handle. */
  interface Context {
  }

  static EglBase create() {
    return new EglBase() {
      private final Context context = new Context() {
      };
      private boolean released;

      @Override public Context getEglBaseContext() {
        if (released) {
          throw new IllegalStateException("EglBase released");
        }
        return context;
      }

      @Override public void releaseSurface() {
      }

      @Override public void release() {
        released = true;
      }
    };
  }

  Context getEglBaseContext();

  void releaseSurface();

  void release();
}
