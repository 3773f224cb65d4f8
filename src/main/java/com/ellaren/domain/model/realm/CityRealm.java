package com.ellaren.domain.model.realm;

import io.realm.RealmObject;

/**
 * Stored city of a state, collected from the camera list. Kept in a HashSet while parsing, so
 * equality is by remote id.
 */
public class CityRealm extends RealmObject {

    private int remoteId;
    private int stateId;
    private String name;
    private int position;

    public CityRealm() {
    }

    public CityRealm(int remoteId, int stateId, String name) {
        this.remoteId = remoteId;
        this.stateId = stateId;
        this.name = name;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public int getStateId() {
        return stateId;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CityRealm && this.remoteId == ((CityRealm) obj).remoteId;
    }

    @Override
    public int hashCode() {
        return remoteId;
    }
}
