package com.ellaren.domain.store;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.CityRealm;
import com.ellaren.domain.model.realm.StateRealm;

import io.realm.Realm;

import java.util.HashSet;

public class CacheWriter {

    /**
     * Nothing is caught here, so exceptions reach the caller.
     */
    public static void replaceCache(Context context, HashSet<CameraRealm> cameraSet, HashSet<StateRealm> stateSet, HashSet<CityRealm> citySet) {
        Realm realm = Realm.a(((EllarenApplication) context).getRealm());
        realm.c();

        // All three types are cleared before any set is written.
        realm.c(CameraRealm.class).clear();
        realm.c(StateRealm.class).clear();
        realm.c(CityRealm.class).clear();

        realm.a(cameraSet);
        realm.a(stateSet);
        realm.a(citySet);
        realm.d();
    }
}
