/*
 * Opens a WebSocket to the address in streamId and runs the play signaling for one stream. On
 * open, it has the listener build the peer connection, stores the socket and sends getOffer. Each
 * reply goes through handleMessage, which saves the session id, passes a remote offer to the
 * listener on a new thread and hands over the ICE candidates. Failures reach the listener as
 * handleCommand 2 and a non-200 status as 1, while status 514 repeats the offer.
 */
package com.ellaren.webrtc.signaling;

import android.util.Log;

import com.ellaren.webrtc.WebRtcClient;
import com.ellaren.webrtc.media.SignalingListener;
import com.ellaren.webrtc.model.ParticipantInfo;

import java.util.LinkedList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class WsConnection {
    private ParticipantInfo streamConfig;
    private SignalingListener listener;
    private SignalingSender signaling;
    /**
     * Counts the 514 replies since the socket opened; onOpen sets it back to 0.
     */
    int retryCount;

    public void log(String message) {
        if (WebRtcClient.isDebug()) {
            Log.d("Webrtc WsConnection", message);
        }
    }

    /**
     * socketListener is already set when this body runs, because field initialisers run before the
     * constructor body, so it is ready when newWebSocket starts connecting in the background.
     */
    public WsConnection(final ParticipantInfo participantInfo, final SignalingListener peerConnection) {
        streamConfig = participantInfo;
        listener = peerConnection;
        signaling = new SignalingSender(streamConfig);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(streamConfig.getStreamId()).build();
        client.newWebSocket(request, socketListener);
        client.dispatcher().executorService();
        log("StartPlay: " + streamConfig.getStreamId() + " " + streamConfig.getName() + " " + streamConfig.getEmail());
    }

    public WebSocketListener socketListener = new WebSocketListener() {

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            log("Closing: Code( " + String.valueOf(code) + ") Reason: " + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            log("Closed: Code( " + String.valueOf(code) + ") Reason: " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Failed to connect: ").append("\n");
            errorMessage.append(t.getMessage()).append("\n\n");
            errorMessage.append("Server url: ").append(streamConfig.getStreamId()).append("\n");
            errorMessage.append("Try on Terminal: openssl s_client -connect ");
            errorMessage.append(streamConfig.getStreamId().substring(6).split("/")[0]);
            errorMessage.append(":443").append("\n\n\n");
            // Code 2 makes WebRtcClient fail, which closes with status 3.
            listener.handleCommand(2, errorMessage.toString());
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            log("wsConnection.OnOpen:" + response.headers().toString());
            try {
                // Builds the peer connection before the offer goes out, so it exists when the
                // remote offer and candidates come back.
                listener.onClose();
                retryCount = 0;
                // SignalingSender sends through this stored socket, so it must be set before
                // sendOffer.
                streamConfig.setSession(webSocket);
                signaling.sendOffer();
            } catch (Exception e) {
                log("Error while mounting json: " + e.getMessage());
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log("wsConnection.OnMessage: " + text);
            try {
                // A reply containing this text is read only for its statusDescription and reported
                // as code 2; every other reply goes to handleMessage.
                if (!text.contains("Live stream is not running:")) {
                    streamConfig.setSession(webSocket);
                    handleMessage(text);
                } else {
                    JSONObject json = new JSONObject(text);
                    listener.handleCommand(2, "Error to conect: " + json.getString("statusDescription"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
        }
    };

    public void handleMessage(String msg) throws InterruptedException {
        LinkedList<IceCandidate> remoteIceCandidates;
        try {
            JSONObject json = new JSONObject(msg);
            int status = json.getInt("status");
            String commandReturn = json.getString("command");
            log("Command return: " + commandReturn);

            // An unknown command is treated as status 400 and ends in the error branch.
            if (commandReturn.equals("unknown"))
                status = 400;

            //Tratando aplicação de acordo com status
            if (status == 514) {
                // Retries getOffer after waiting one second, holding this object's monitor and the
                // OkHttp thread that delivered the message. Trace: the first nine 514 replies
                // raise retryCount from 1 to 9 and each sends an offer; the tenth makes it 10, and
                // then nothing is sent or reported.
                retryCount++;
                if (retryCount < 10) {
                    synchronized (this) {
                        wait(1000);
                        signaling.sendOffer();
                    }
                }
            } else {
                if (status != 200) {
                    log("Erro ao conectar: " + json.get("statusDescription"));
                    // notifyError sends command 1, which closes the client and clears its
                    // streamConfig; any exception from it is swallowed.
                    notifyError();
                } else {
                    remoteIceCandidates = new LinkedList<>();
                    JSONArray jArray;
                    JSONObject jObject;
                    if (!json.isNull("streamInfo")) {
                        jObject = json.getJSONObject("streamInfo");
                        // Later commands, such as sendResponse, carry this session id in
                        // streamInfo.
                        this.streamConfig.setPhone(jObject.getString("sessionId"));
                    }

                    if (!json.isNull("sdp")) {
                        jObject = json.getJSONObject("sdp");
                        log("sdp: " + jObject.toString());
                        SessionDescription remoteSdp = null;
                        String sdpType = jObject.getString("type");
                        // Only an offer is handled; any other sdp type is ignored. The offer stays
                        // in the payload until sendAnswer replaces it with the local answer.
                        if (sdpType.equals("offer")) {
                            String sdpValue = jObject.getString("sdp");
                            this.streamConfig.setPayload(sdpValue);
                            remoteSdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(sdpType), sdpValue);
                            final SessionDescription sessionDescription = remoteSdp;
                            (new Thread(new Runnable() {
                                // The listener applies the offer on this separate thread rather
                                // than on the socket's callback thread.
                                public void run() {
                                    WsConnection.this.listener.onRemoteStream(sessionDescription);
                                }
                            })).start();
                        }
                    }

                    if (!json.isNull("iceCandidates")) {
                        jArray = json.getJSONArray("iceCandidates");
                        // Candidates are delivered as one batch after all of them parse; a
                        // malformed entry throws JSONException, so none of them is delivered.
                        for (int i = 0; i < jArray.length(); ++i) {
                            jObject = new JSONObject(jArray.get(i).toString());
                            log("iceCandidate: " + jObject);
                            IceCandidate iceCandidate = new IceCandidate(jObject.getString("sdpMid"), jObject.getInt("sdpMLineIndex"), jObject.getString("candidate"));
                            remoteIceCandidates.add(iceCandidate);
                        }

                        this.listener.onIceCandidates(remoteIceCandidates);
                    }
                }
            }
        } catch (JSONException e) {
            // Bad or incomplete JSON is reported as code 2 with an empty message, and the socket
            // is cancelled.
            log("Erro ao descompactar JSON: " + e.getMessage());
            listener.handleCommand(2, "");
            streamConfig.getSession().cancel();
        }
    }

    /**
     * Called from the listener's onLocalDescription; after reset the sender is null, so the call
     * ends in the catch and only logs.
     */
    public void sendAnswer(SessionDescription answer) {
        try {
            signaling.sendAnswer(answer.description);
        } catch (Exception e) {
            log("Error while mounting json: " + e.getMessage());
        }
    }

    private void notifyError() {
        try {
            listener.handleCommand(1, "");
        } catch (Exception e) {

        }
    }

    /**
     * Called from WebRtcClient.close; drops the config and the sender and leaves the socket itself
     * as it is.
     */
    public void reset() {
        this.streamConfig = null;
        this.signaling = null;
    }
}
