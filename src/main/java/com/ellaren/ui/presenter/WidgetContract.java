package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Stream;
import com.ellaren.ui.base.ContextProvider;

import net.majorkernelpanic.streaming.gl.SurfaceView;

/**
 * Camera preview and RTSP publishing driven by the presenter. The view supplies the surface and
 * the stream to publish, and is told about each stage.
 */
public interface WidgetContract extends BasePresenter {

  interface StreamView extends ContextProvider {

    boolean isActive();

    SurfaceView getSurfaceView();

    Stream getStream();

    void showStreamUrl(String url);

    void showLoading();

    void showPreparing();

    void showPreviewReady();

    void onStreamReady();

    void onAuthFailed();

    void onStreamStopped();

    void offerCameraSwitch();

    void hideControls();
  }
}
