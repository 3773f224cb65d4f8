package com.ellaren.domain.local;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.domain.model.EasyCamDevice;
import com.ellaren.domain.model.realm.DeviceSetupRequest;
import com.ellaren.util.LenientObjectMapper;
import com.ellaren.util.Logger;

import java.util.ArrayList;

import io.realm.Realm;

public class EasyCamDeviceQuery {

    /**
     * The devices stored by the set-up wizard. Returns null when the lookup throws (the error is
     * only logged), so callers must handle a null list.
     */
    public static ArrayList<EasyCamDevice> findEasyCamDevices(Context context) {
        ArrayList<EasyCamDevice> deviceList = null;
        Realm realm = null;

        try {
            realm = Realm.getInstance(((EllarenApplication) context).getRealm());
            realm.refresh();
            LenientObjectMapper mapper = new LenientObjectMapper();
            deviceList = new ArrayList<>();
            for (DeviceSetupRequest request : realm.allObjects(DeviceSetupRequest.class)) {
                deviceList.add(mapper.convertValue(request, EasyCamDevice.class));
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
            deviceList = null;
        } finally {
            if (realm != null) realm.close();
        }

        return deviceList;
    }
}
