/*
 * Describes one device entry with a nickname, device id and password, plus a Wi-Fi network name
 * and password, and renders it with adapter_easycam_device. It is Serializable, so it can go
 * through standard Java serialization. Nothing in this class assigns the fields, so they stay null
 * unless set by deserialization or reflection.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.io.Serializable;

public class EasyCamDevice implements Renderable, Serializable {

    private String deviceNickname;

    private String deviceId;

    private String devicePassword;

    private String wifiSsid;

    private String wifiPassword;

    public EasyCamDevice(){
    }

    public String getDeviceNickname() {
        return this.deviceNickname;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDevicePassword() {
        return this.devicePassword;
    }

    public String getWifiSsid() {
        return this.wifiSsid;
    }

    public String getWifiPassword() {
        return this.wifiPassword;
    }

    @Override
    public int getRenderableResourceId(int adapter) {
        return R.layout.adapter_easycam_device;
    }
}
