// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** A SurfaceView that would render remote frames; the stand-in only keeps its settings. */
public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {

  private EglBase.Context eglContext;
  private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
  private boolean hardwareScaler;

  public SurfaceViewRenderer(Context context) {
    super(context);
  }

  public SurfaceViewRenderer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    if (eglContext != null) {
      throw new IllegalStateException("Already initialized");
    }
    eglContext = sharedContext;
  }

  public void release() {
    eglContext = null;
  }

  public void setScalingType(RendererCommon.ScalingType scalingType) {
    this.scalingType = scalingType;
  }

  public void setEnableHardwareScaler(boolean enabled) {
    hardwareScaler = enabled;
  }

  /** Would draw the frame; the stand-in draws nothing. */
  @Override public void renderFrame(VideoRenderer.I420Frame frame) {
  }
}
