// Stand-in for the TUTK IOTC camera SDK's Camera (vendor jar + native P2P libs, not on Maven). A
// device stand-in: no P2P network is reached; a connect reports "connecting" and then "unknown
// device" (no camera answers on this machine), so nothing is ever connected.
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.List;

public class Camera {

    public static final int CONNECTION_STATE_NONE = 0;
    public static final int CONNECTION_STATE_CONNECTING = 1;
    public static final int CONNECTION_STATE_CONNECTED = 2;
    public static final int CONNECTION_STATE_DISCONNECTED = 3;
    public static final int CONNECTION_STATE_UNKNOWN_DEVICE = 4;
    public static final int CONNECTION_STATE_WRONG_PASSWORD = 5;
    public static final int CONNECTION_STATE_TIMEOUT = 6;
    public static final int CONNECTION_STATE_CONNECT_FAILED = 8;

    private static int cameraCount = 0;

    private final List<IRegisterIOTCListener> listeners = new ArrayList<>();
    private final List<Integer> startedChannels = new ArrayList<>();
    private int sessionId = -1;
    private int sessionMode = -1;

    public static synchronized int init() {
        cameraCount++;
        return 0;
    }

    public boolean registerIOTCListener(IRegisterIOTCListener listener) {
        if (listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    public boolean unregisterIOTCListener(IRegisterIOTCListener listener) {
        return listeners.remove(listener);
    }

    public void connect(String uid) {
        for (IRegisterIOTCListener listener : new ArrayList<>(listeners))
            listener.receiveSessionInfo(this, CONNECTION_STATE_CONNECTING);
        // No device answers for this UID here.
        sessionId = -1;
        for (IRegisterIOTCListener listener : new ArrayList<>(listeners))
            listener.receiveSessionInfo(this, CONNECTION_STATE_UNKNOWN_DEVICE);
    }

    public void start(int avChannel, String viewAccount, String viewPassword) {
        if (!startedChannels.contains(avChannel)) startedChannels.add(avChannel);
    }

    public void startShow(int avChannel) {
        // Frames only come from a connected channel; there is none here, so none are delivered.
    }

    public void stopShow(int avChannel) {
    }

    public void disconnect() {
        startedChannels.clear();
        sessionId = -1;
    }

    public boolean isSessionConnected() {
        return sessionId >= 0;
    }

    public boolean isChannelConnected(int avChannel) {
        return isSessionConnected() && startedChannels.contains(avChannel);
    }

    public void sendIOCtrl(int avChannel, int type, byte[] data) {
        // Commands only reach a connected channel; there is none here, so they are dropped.
    }

    public int getSessionMode() {
        return sessionMode;
    }
}
