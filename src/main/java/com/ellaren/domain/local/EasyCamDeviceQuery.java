package com.ellaren.domain.local;

import android.content.Context;

import com.ellaren.domain.model.EasyCamDevice;

import java.util.ArrayList;

public class EasyCamDeviceQuery {

    /**
     * Returns null, so callers must handle a null list.
     */
    public static ArrayList<EasyCamDevice> findEasyCamDevices(Context context) {
        ArrayList<EasyCamDevice> deviceList = null;

        return deviceList;
    }
}
