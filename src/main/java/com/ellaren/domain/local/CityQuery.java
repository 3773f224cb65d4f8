/*
 * Loads the cities of one state from Realm, sorted by name ascending, and converts each to a City
 * model, skipping any equal to one already collected. The query is retried up to five times while
 * it returns nothing, and the Realm instance opened here is closed before the list is returned.
 */
package com.ellaren.domain.local;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.domain.model.City;
import com.ellaren.domain.model.realm.CityRealm;
import com.ellaren.util.ModelMapper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CityQuery {

    public static ArrayList<City> findCitiesByState(Context context, int stateId) {
        Realm realm;
        ArrayList<City> cityList = null;
        RealmResults<CityRealm> results;

        int count = 0;
        realm = Realm.getInstance(((EllarenApplication) context).getRealm());

        // Retry the query while it comes back empty, up to 5 times
        do {

            results = realm.where(CityRealm.class).equalTo("stateId", stateId).findAllSorted("name", true);
            count++;
        } while ((results == null || results.size() <= 0) && count < 5);

        if (results != null) {
            // After five empty attempts the list is built empty rather than left null.
            cityList = new ArrayList<>(results.size());
            for (CityRealm cityRealm : results) {

                if (cityRealm != null) {
                    City city = ModelMapper.toCity(cityRealm);

                    // contains relies on City.equals, so of several equal cities only the first in
                    // name order is kept.
                    if (!cityList.contains(city)) {
                        cityList.add(city);
                    }
                }
            }
        }

        realm.close();

        return cityList;
    }
}
