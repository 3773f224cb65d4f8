/*
 * Bundles four sets, covering cameras, countries, states and cities, into one value so they can be
 * passed together. The constructor stores the given sets, and each getter returns that same set,
 * so a change made through one reference is seen by every holder. Duplicate removal depends on the
 * element types' equals and hashCode.
 */
package com.ellaren.domain.model;

import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.CityRealm;
import com.ellaren.domain.model.realm.StateRealm;

import java.util.HashSet;

public class DataCamera {

    HashSet<CameraRealm> cameraRealms;

    HashSet<Country> countries;

    HashSet<StateRealm> states;

    HashSet<CityRealm> cities;

    public DataCamera(HashSet<CameraRealm> cameraRealms, HashSet<Country> countries, HashSet<StateRealm> states, HashSet<CityRealm> cities){
        this.cameraRealms = cameraRealms;
        this.countries = countries;
        this.states = states;
        this.cities = cities;
    }

    public HashSet<CameraRealm> getCameraRealms() {
        return cameraRealms;
    }

    public HashSet<Country> getCountries() {
        return countries;
    }

    public HashSet<StateRealm> getStates() {
        return states;
    }

    public HashSet<CityRealm> getCities() {
        return cities;
    }

}
