/*
 * Mutable holder for one participant's name, contact details, an arbitrary payload, a stream id
 * and the OkHttp WebSocket tied to them. Every field starts as null and is changed only through
 * plain setters.
 */
package com.ellaren.webrtc.model;

import okhttp3.WebSocket;

public class ParticipantInfo {

    private String name;
    private String email;
    private String phone;
    private String address;
    private Object payload;
    private String streamId;
    /**
     * The socket is kept by reference only; this class never opens, sends on or closes it.
     */
    private WebSocket session;

    public ParticipantInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getPayload() {
        // A null payload reads back as an empty string, so callers always get a non-null Object,
        // while a stored payload is returned as the same reference.
        return payload == null ? "" : payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public WebSocket getSession() {
        return session;
    }

    public void setSession(WebSocket session) {
        this.session = session;
    }

}
