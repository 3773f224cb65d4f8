package com.ellaren.domain.model.realm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

/**
 * A set-up EasyCam device as stored on the phone, with no getters. The annotations let Jackson
 * serialize these private fields under camelCase keys. The no-arg constructor leaves all five
 * fields null.
 */
public class DeviceSetupRequest extends RealmObject {

    @JsonProperty("deviceNickname")
    private String deviceNickname;
    @JsonProperty("deviceId")
    private String deviceId;
    @JsonProperty("devicePassword")
    private String devicePassword;
    @JsonProperty("wifiSsid")
    private String wifiSsid;
    @JsonProperty("wifiPassword")
    private String wifiPassword;

    public DeviceSetupRequest () {

    }

    public DeviceSetupRequest (String deviceNickname, String deviceId, String devicePassword, String wifiSsid, String wifiPassword) {
        this.deviceNickname = deviceNickname;
        this.deviceId = deviceId;
        this.devicePassword = devicePassword;
        this.wifiSsid = wifiSsid;
        this.wifiPassword = wifiPassword;
    }
}
