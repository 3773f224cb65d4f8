/*
 * Replaces the cached cameras, states and cities in one Realm transaction. All three tables are
 * emptied and then refilled from the given sets, so the commit swaps the old data for the new in
 * one step. If any step throws, the transaction is cancelled, the old data stays, and the
 * exception reaches the caller.
 */
package com.ellaren.domain.store;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.CityRealm;
import com.ellaren.domain.model.realm.StateRealm;

import io.realm.Realm;

import java.util.HashSet;

public class CacheWriter {

    public static void replaceCache(Context context, HashSet<CameraRealm> cameraSet, HashSet<StateRealm> stateSet, HashSet<CityRealm> citySet) {
        Realm realm = Realm.getInstance(((EllarenApplication) context).getRealm());
        boolean committed = false;
        try {
            realm.beginTransaction();

            // Clearing happens before copying, so rows that are absent from the new sets do not
            // survive.
            realm.allObjects(CameraRealm.class).clear();
            realm.allObjects(StateRealm.class).clear();
            realm.allObjects(CityRealm.class).clear();

            realm.copyToRealm(cameraSet);
            realm.copyToRealm(stateSet);
            realm.copyToRealm(citySet);
            realm.commitTransaction();
            // Set only after a successful commit, so the finally block knows whether to cancel.
            committed = true;
        } finally {
            // isInTransaction also covers the case where beginTransaction itself threw, when there
            // is nothing to cancel.
            if (!committed && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }
}
