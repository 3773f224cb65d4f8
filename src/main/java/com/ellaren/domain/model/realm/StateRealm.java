/*
 * Keeps a state's remote id, name and position as a Realm object. It is marked @Parcel so that
 * StateRealm$$Parcelable can pass it through an Android Parcel, cities included.
 */
package com.ellaren.domain.model.realm;

import com.ellaren.domain.model.City;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class StateRealm extends RealmObject {

    public static final String TAG = "State";

    public static final String NATION_ID = "nation_id";
    public static final String NAME = "name";
    public static final String STATE_PREFIX = "state_prefix";

    private int remoteId;
    private String name;
    private int position;

    @Ignore
    private ArrayList<City> cities;

    /**
     * Realm and the parcel reader both build instances with this no-arg constructor. Position
     * stays 0 here and in the constructors that take no position.
     */
    public StateRealm() {
    }

    public StateRealm(int remoteId, String name) {
        this.remoteId = remoteId;
        this.name = name;
    }

    public StateRealm(int remoteId, String name, ArrayList<City> cities) {
        this.remoteId = remoteId;
        this.name = name;
        this.cities = cities;
    }

    public StateRealm(int remoteId, String name, int position, ArrayList<City> cities) {
        this.remoteId = remoteId;
        this.name = name;
        this.position = position;
        this.cities = cities;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
