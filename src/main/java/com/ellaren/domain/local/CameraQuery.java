/*
 * Reads camera rows from the app's Realm database and converts each into a Camera model through
 * ModelMapper. Each method opens its own Realm instance from the configuration held by
 * EllarenApplication, runs one query, maps the rows while that instance is still open, and closes
 * it before returning. Mapping must happen before the close, because Realm objects cannot be read
 * once their instance is closed. The lookup by id and the full list catch exceptions and return
 * null; the lookup by city lets exceptions reach the caller.
 */
package com.ellaren.domain.local;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class CameraQuery {

    /**
     * Returns null when no camera has this remote id or when the lookup throws. The context must
     * be the EllarenApplication instance, or the cast fails into the catch.
     */
    public static Camera findCameraByRemoteId(Context context, int cameraId) {
        Realm realm = null;
        // Stays null unless a matching row is found, so "no such camera" and "lookup failed" both
        // reach the caller as null.
        Camera camera = null;
        try {
            realm = Realm.getInstance(((EllarenApplication) context).getRealm());

            CameraRealm cameraRealm = realm.where(CameraRealm.class).equalTo("remoteId", cameraId).findFirst();

            if (cameraRealm != null) {
                camera = ModelMapper.toCamera(cameraRealm);
            }

        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
        } finally {
            // realm is still null when getInstance or the cast threw, so this guard keeps the
            // finally block from throwing a NullPointerException of its own.
            if (realm != null) realm.close();
        }

        return camera;
    }

    public static ArrayList<Camera> findAllCameras(Context context) {
        Realm realm = null;
        ArrayList<Camera> cameraList = null;
        RealmResults<CameraRealm> results;
        try {
            realm = Realm.getInstance(((EllarenApplication) context).getRealm());
            // Brings this instance up to date with writes committed from other threads before the
            // query runs.
            realm.refresh();

            int count = 0;

            // Retry the query while it comes back empty, up to 10 times
            do {
                results = realm.where(CameraRealm.class).findAll();
                count++;
            } while ((results == null || results.size() == 0) && count < 10);


            if (results != null) {
                // After ten empty attempts this builds an empty list, not null, so callers can
                // tell "no cameras cached" (empty) from a failed query (null).
                cameraList = new ArrayList(results.size());
                for (CameraRealm cameraRealm : results) {
                    Camera camera = ModelMapper.toCamera(cameraRealm);
                    cameraList.add(camera);
                }
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
            // Reset so that a list partly filled before an exception in mapping is never returned;
            // failure always comes back as null.
            cameraList = null;
        } finally {
            if (realm != null) realm.close();
        }

        return cameraList;
    }

    /**
     * Returns the cameras whose stored city field equals the city's name, ordered by remoteId
     * descending because the sort flag passed below is false. For example, remoteIds 3, 7 and 5
     * come back as 7, 5, 3. The LinkedHashSet keeps that order and drops any camera equal to one
     * already added.
     */
    public static LinkedHashSet<Camera> findCamerasByCity(Context context, City city) {
        Realm realm;
        LinkedHashSet<Camera> cameraSet = null;
        RealmResults<CameraRealm> results;

        // Nothing is caught here, so a null city or a context that is not the EllarenApplication
        // throws to the caller.
        realm = Realm.getInstance(((EllarenApplication) context).getRealm());

        try {
            results = realm.where(CameraRealm.class)
                    .equalTo("city", city.getName())
                    .findAllSorted("remoteId", false);

            cameraSet = new LinkedHashSet<>(results.size());
            for (CameraRealm cameraRealm : results) {
                Camera camera = ModelMapper.toCamera(cameraRealm);
                cameraSet.add(camera);
            }
        } finally {
            // Closing in finally releases the instance even when the query or the mapping throws.
            realm.close();
        }

        return cameraSet;
    }
}
