package com.ellaren.domain.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.local.CityQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.CityRealm;
import com.ellaren.domain.model.realm.StateRealm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheWriterTest {

    private static CameraRealm camera(int id, String city) {
        CameraRealm camera = new CameraRealm();
        camera.setRemoteId(id);
        camera.setTitle("Cam " + id);
        camera.setCity(city);
        return camera;
    }

    @SafeVarargs
    private static <T> HashSet<T> set(T... items) {
        return new HashSet<>(Arrays.asList(items));
    }

    @Test
    public void aNewSyncReplacesEveryCachedCameraStateAndCity() {
        Context context = RuntimeEnvironment.getApplication();

        CacheWriter.replaceCache(context, set(camera(1, "Santos"), camera(2, "Santos")),
                set(new StateRealm(3, "SP")), set(new CityRealm(7, 3, "Santos")));
        CacheWriter.replaceCache(context, set(camera(5, "Campinas")),
                set(new StateRealm(3, "SP")), set(new CityRealm(9, 3, "Campinas")));

        ArrayList<Camera> cameras = CameraQuery.findAllCameras(context);
        assertEquals(1, cameras.size());
        assertEquals(5, cameras.get(0).getRemoteId());
        ArrayList<City> cities = CityQuery.findCitiesByState(context, 3);
        assertEquals(1, cities.size());
        assertEquals("Campinas", cities.get(0).getName());
    }
}
