package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import org.parceler.Parcel;

/**
 * A city of a state. State$$Parcelable and StateRealm$$Parcelable write it in the order stateId,
 * name, position, remoteId. In JSON, "nome" maps to name and "id" maps to remoteId, as in State.
 */
@Parcel
public class City implements Renderable {

    @JsonProperty("nome")
    String name;

    @JsonProperty("id")
    int remoteId;

    int stateId;

    int position;

    public City() {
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

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Equality is by name only, as for State. A null name on this side throws.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof City && this.getName().equals(((City) obj).getName());
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_state_city;
    }
}
