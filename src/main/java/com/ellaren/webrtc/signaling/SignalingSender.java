/*
 * Builds the JSON commands sent to the streaming server and writes them to the WebSocket stored in
 * ParticipantInfo, which WsConnection sets on open. The command name travels in the address field
 * and the SDP in the payload, so each send changes the shared config.
 */
package com.ellaren.webrtc.signaling;

import android.util.Log;

import com.ellaren.webrtc.WebRtcClient;
import com.ellaren.webrtc.model.ParticipantInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SignalingSender {

    private ParticipantInfo streamConfig;

    public SignalingSender(ParticipantInfo streamConfig) {
        this.streamConfig = streamConfig;
    }

    public void sendOffer() throws JSONException {
        log("getOffer ");
        streamConfig.setAddress("getOffer");
        sendMessage();
    }

    public void sendAnswer(String sdp) throws JSONException {
        log("sendResponse ");
        // The answer goes out as the payload of a "sendResponse" command for the same session.
        streamConfig.setAddress("sendResponse");
        streamConfig.setPayload(sdp);
        sendMessage();
    }

    private JSONObject buildStreamInfo() throws JSONException {
        JSONObject streamInfo = new JSONObject();
        streamInfo.put("applicationName", streamConfig.getName());
        streamInfo.put("streamName", streamConfig.getEmail());
        streamInfo.put("sessionId", streamConfig.getPhone());
        return streamInfo;
    }

    /**
     * Returns the result of WebSocket.send, which is false when the socket is closing or its queue
     * is full; the callers ignore it.
     */
    private boolean sendMessage() throws JSONException {
        JSONObject data = buildOfferMessage();
        log(streamConfig.getAddress() + ": " + data.toString());
        return streamConfig.getSession().send(data.toString());
    }

    /**
     * Example for an offer with an empty payload: direction play, command getOffer, streamInfo
     * with applicationName, streamName and sessionId, and userData with param1 set to value1. The
     * sdp field is added only for a non-empty payload.
     */
    private JSONObject buildOfferMessage() throws JSONException {
        new StringBuilder();
        JSONObject data = new JSONObject();
        data.put("direction", "play");
        data.put("command", streamConfig.getAddress());
        data.put("streamInfo", buildStreamInfo());
        if (!streamConfig.getPayload().equals("")) {
            data.put("sdp", streamConfig.getPayload());
        }
        JSONObject data2 = new JSONObject();
        data2.put("param1", "value1");
        data.put("userData", data2);
        return data;
    }

    private void log(String message) {
        if (WebRtcClient.isDebug()) {
            Log.d("Webrtc ConnectionSend", message);
        }
    }
}
