/*
 * Plays one remote WebRTC stream into a SurfaceViewRenderer. loadCamera must return true first,
 * because start2 does nothing without streamConfig; start2 then sets up the EGL context and the
 * view and opens a WsConnection. Signaling callbacks arrive on eventListener, which drives the
 * static PeerConnectionHolder: onClose, called when the socket opens, builds the peer connection
 * that the remote offer and ICE candidates are applied to. close tears all of this down.
 */
package com.ellaren.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.webrtc.media.SignalingListener;
import com.ellaren.webrtc.model.ParticipantInfo;
import com.ellaren.webrtc.signaling.PeerConnectionHolder;
import com.ellaren.webrtc.signaling.WsConnection;

import java.util.LinkedList;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

public class WebRtcClient extends BindingFragment {

    private static boolean debugEnabled = false;
    /**
     * Filled by loadCamera using reused fields: streamId holds the WebSocket address, name the app
     * name, email the stream name and phone the session id.
     */
    public ParticipantInfo streamConfig;
    public SurfaceViewRenderer remoteRenderer;
    private EglBase eglBase;
    private Context context;
    private String wssAddress;
    private String appName;
    private String streamName;
    WsConnection peerClient;

    private SignalingListener eventListener = new SignalingListener() {

        @Override
        public void onRemoteStream(SessionDescription sdp) {
            // WsConnection calls this on a new thread; the static peerConnection must already
            // exist, which onClose ensures when the socket opens.
            PeerConnectionHolder.peerConnection.setRemoteDescription(PeerConnectionHolder.sdpObserver, sdp);
        }

        @Override
        public void onLocalDescription(SessionDescription answer) {
            if (peerClient != null) {
                peerClient.sendAnswer(answer);
            }
        }

        @Override
        public void onIceCandidates(LinkedList<IceCandidate> remoteIceCandidates) {
            logRtc("remoteIcecandidate");
            for (IceCandidate candidate : remoteIceCandidates) {
                logRtc("Adicionando candidato: " + candidate.toString());
                PeerConnectionHolder.peerConnection.addIceCandidate(candidate);
            }
        }

        @Override
        public boolean handleCommand(int command, String message) {
            boolean returnValue = true;
            // 1 closes the connection, 2 and 3 report an error
            switch (command) {
                case 1:
                    returnValue = close(command);
                    break;
                case 2:
                case 3:
                    // onErrorMessage ends in close(3), which also clears streamConfig, so
                    // loadCamera is needed again before another start2.
                    onErrorMessage(message);
                    break;
            }

            return returnValue;
        }

        @Override
        public void onClose() {
            // Builds a fresh peer connection with this listener as the target of the stream and
            // SDP observers; WsConnection calls it from onOpen before sending the offer.
            PeerConnectionHolder.init(context, this, eglBase, remoteRenderer);
        }
    };

    /**
     * Resets the three fields, then returns true and replaces streamConfig only when app_name,
     * stream_name and wss_address are all non-blank. A null or non-WebRTC camera, a missing key,
     * blank data or malformed JSON returns false and keeps any earlier streamConfig, since every
     * exception is caught.
     */
    public boolean loadCamera(Camera camera) {
        boolean result = false;
        wssAddress = "";
        appName = "";
        streamName = "";

        try {
            if (camera != null && camera.getIsWebrtc()) {
                if (!camera.getWebrtcData().trim().equals("")) {
                    JSONObject jo = new JSONObject(camera.getWebrtcData());
                    if (!jo.isNull("app_name")) {
                        appName = jo.getString("app_name").trim();
                    }

                    if (!jo.isNull("stream_name")) {
                        streamName = jo.getString("stream_name").trim();
                    }

                    if (!jo.isNull("wss_address")) {
                        wssAddress = jo.getString("wss_address").trim();
                    }

                    if (!appName.equals("") && !streamName.equals("") && !wssAddress.equals("")) {
                        streamConfig = new ParticipantInfo();
                        streamConfig.setStreamId(wssAddress);
                        streamConfig.setName(appName);
                        streamConfig.setEmail(streamName);
                        // The first getOffer carries the sessionId "[empty]"; WsConnection stores
                        // the server's sessionId here from the first reply that has streamInfo.
                        streamConfig.setPhone("[empty]");
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Does nothing unless both the view and streamConfig are set. Each call creates a new EglBase,
     * and constructing WsConnection starts the socket connection at once.
     */
    public void start2(SurfaceViewRenderer surfaceViewRenderer, Context context) {

        if (surfaceViewRenderer != null && streamConfig != null) {
            this.remoteRenderer = surfaceViewRenderer;
            this.context = context;

            eglBase = EglBase.create();
            // The view must be initialised with the same EGL context that onClose later hands to
            // the factory for hardware decoding, before any frame reaches it.
            remoteRenderer.init(eglBase.getEglBaseContext(), null);
            remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            remoteRenderer.setEnableHardwareScaler(true);
            remoteRenderer.setZOrderMediaOverlay(true);

            peerClient = new WsConnection(streamConfig, eventListener);
        }
    }

    public void logRtc(String message) {
        log("WebRtcClass", message);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public void log(String tag, String message) {
        if (WebRtcClient.isDebug()) {
            Log.d(tag, message);
        }
    }

    /**
     * Acts only while eglBase is set, so a second call just returns true, and isConnected turns
     * false after the first. The release order is the view, then EGL, then socket state, then the
     * peer connection. An exception stops the rest of that sequence, but eglBase is still cleared.
     */
    public boolean close(final int connectionStatus) {
        if (eglBase != null) {
            logRtc("Closing peer connection.");

            try {
                if (isNotNull(remoteRenderer)) {
                    remoteRenderer.release();
                }

                if (isNotNull(eglBase)) {
                    eglBase.releaseSurface();
                    eglBase.release();
                }

                if (isNotNull(peerClient)) {
                    peerClient.reset();
                }

                PeerConnectionHolder.release(connectionStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }

            eglBase = null;

            // -1 keeps the stream configuration
            if (connectionStatus != -1) {
                this.streamConfig = null;
            }

            logRtc("Closing peer connection done.");

            isReady();
        }
        return true;
    }

    private static boolean isNotNull(Object item) {
        return item != null;
    }

    public void onErrorMessage(String errorMessage) {
        fail(errorMessage);
    }

    public boolean isReady() {
        return false;
    }

    public void fail(String errorMessage) {
        close(3);
    }

    public boolean isConnected() {
        return eglBase != null;
    }

    /**
     * Runs on the caller's thread and can block for about two seconds while FrameRenderer waits
     * for a frame it can convert; it returns null when no connection is held.
     */
    public Bitmap captureFrame() {
        return PeerConnectionHolder.captureFrame();
    }
}
