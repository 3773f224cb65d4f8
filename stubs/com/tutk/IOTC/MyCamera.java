// Stand-in for the TUTK IOTC SDK sample's MyCamera (vendor code, not on Maven): a Camera with its
// nickname, UID, credentials and a UUID of its own.
package com.tutk.IOTC;

import java.util.UUID;

public class MyCamera extends Camera {

    public int LastAudioMode;

    private final String name;
    private final String uid;
    private final String account;
    private final String password;
    private final String uuid;

    public MyCamera(String name, String uid, String account, String password) {
        this.name = name;
        this.uid = uid;
        this.account = account;
        this.password = password;
        this.uuid = UUID.randomUUID().toString();
    }

    public String getUID() {
        return uid;
    }

    public String getUUID() {
        return uuid;
    }

    public boolean getSDCardFormatSupported(int avChannel) {
        // Learnt from the device-info reply, which only a connected device sends.
        return isChannelConnected(avChannel);
    }
}
