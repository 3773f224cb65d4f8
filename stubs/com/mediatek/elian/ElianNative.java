// Stand-in for MediaTek's Elian SmartConnection (vendor JNI library, not on Maven). A device
// stand-in: no Wi-Fi credentials are broadcast; it tracks whether a broadcast is running.
package com.mediatek.elian;

public class ElianNative {

    private boolean initialized = false;
    private boolean running = false;

    public int InitSmartConnection(String target, int sendV1, int sendV4) {
        initialized = true;
        return 0;
    }

    public int StartSmartConnection(String ssid, String password, String custom) {
        if (!initialized) return -1;
        running = true;
        return 0;
    }

    public int StopSmartConnection() {
        running = false;
        return 0;
    }
}
