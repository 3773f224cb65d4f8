/*
 * Holds the single process-wide peer connection, with its factory, frame renderer and observers,
 * in static fields. init builds them for a given listener, EGL context and view; release disposes
 * of them and nulls them; captureFrame reads through the FrameRenderer. WebRtcClient's listener
 * reads peerConnection directly, so it is only usable between init and release.
 */
package com.ellaren.webrtc.signaling;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ellaren.webrtc.WebRtcClient;
import com.ellaren.webrtc.callbacks.PeerStreamObserver;
import com.ellaren.webrtc.callbacks.RemoteTrackObserver;
import com.ellaren.webrtc.media.SignalingListener;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoRenderer;

public class PeerConnectionHolder {
    public static PeerConnectionFactory factory;
    public static PeerConnection peerConnection;
    public static FrameRenderer renderer;
    public static RemoteTrackObserver sdpObserver;
    public static PeerStreamObserver peerObserver;
    public static List<VideoRenderer.Callbacks> remoteRenderers;


    public static void init(Context context, SignalingListener listener, EglBase eglBase, SurfaceViewRenderer remoteRenderer) {

        renderer = new FrameRenderer();
        renderer.setDelegate(remoteRenderer);
        // initializeAndroidGlobals must run before the factory is created; the EGL context is then
        // used for both hardware encoding and decoding.
        PeerConnectionFactory.initializeAndroidGlobals(context, true);
        factory = new PeerConnectionFactory(new PeerConnectionFactory.Options());
        factory.setVideoHwAccelerationOptions(eglBase.getEglBaseContext(), eglBase.getEglBaseContext());

        MediaConstraints rtcConfig = new MediaConstraints();
        rtcConfig.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        remoteRenderers = new ArrayList<>();
        // Remote frames reach the FrameRenderer first, which forwards each one to the view, so
        // captureFrame sees the same frames that are being shown.
        remoteRenderers.add(renderer);

        peerObserver = new PeerStreamObserver(listener, remoteRenderers);
        sdpObserver = new RemoteTrackObserver(listener);
        // An empty ICE server list configures no STUN or TURN servers; the remote candidates come
        // from the signaling server.
        peerConnection = factory.createPeerConnection(new ArrayList(), rtcConfig, peerObserver);
    }


    /**
     * Detaches the view first so that no frame reaches a released surface, then closes and
     * disposes of the connection before the factory. An exception skips the remaining steps and
     * the nulling; the result is always true.
     */
    public static boolean release(int connectionStatus) {
        try {
            log("remoteProxyRenderer");
            if (isNotNull(renderer)) {
                renderer.setDelegate(null);
            }
            log("peerConnection");
            if (isNotNull(peerConnection)) {
                peerConnection.close();
                peerConnection.dispose();
            }

            log("factory");
            if (isNotNull(factory)) {
                factory.dispose();
                // Status 3, the error path from WebRtcClient.fail, skips stopping the tracing
                // capture.
                if (connectionStatus != 3) {
                    PeerConnectionFactory.stopInternalTracingCapture();
                }
            }

            log("sdpobserver");
            if (isNotNull(sdpObserver)) {
                sdpObserver.release();
            }

            log("pcObserver");
            if (isNotNull(peerObserver)) {
                peerObserver.release();
            }

            renderer = null;
            peerConnection = null;
            remoteRenderers = null;
            factory = null;
            peerObserver = null;
            sdpObserver = null;
        } catch (Exception e) {
            log("Erro ao finalizar o objeto acima: " + e.getMessage());
        }
        return true;
    }

    /**
     * Null before init or after release; otherwise blocks for up to about two seconds in
     * captureBitmap.
     */
    public static Bitmap captureFrame() {
        return (renderer == null)
                ? null
                : renderer.captureBitmap();
    }


    private static boolean isNotNull(Object item) {
        return item != null;
    }

    private static void log(String message) {
        if (WebRtcClient.isDebug()) {
            Log.d("RTCPeerConnection", message);
        }
    }
}
