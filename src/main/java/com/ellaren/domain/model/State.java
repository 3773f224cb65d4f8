/*
 * A state record with a remote id, display name, list position and its cities. Jackson fills name
 * and id from JSON, State$$Parcelable packs it into Parcels through the getters and setters, and
 * lists show it with the adapter_state_city layout. Two states count as equal when their names
 * match.
 */
package com.ellaren.domain.model;

import android.content.ContentValues;

import br.com.virtualcamera.R;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class State implements Renderable {

    public static final String TAG = "State";

    /**
     * Map keys; only NAME is used in this class, by toContentValues.
     */
    public static final String NAME = "name";

    public static final String NATION_ID = "nation_id";

    public static final String STATE_PREFIX = "state_prefix";

    /**
     * Read from the JSON key "nome", not "name".
     */
    @JsonProperty("nome")
    String name;

    @JsonProperty("id")
    int remoteId;

    /**
     * Public, and also read and written by the Parcel wrapper through getPosition and setPosition.
     */
    public int position;

    /**
     * May be null; the Parcel wrapper writes a count of -1 for that case and restores null on
     * read.
     */
    private ArrayList<City> cities;

    /**
     * Starts with an empty name, which keeps equals from dereferencing null when called on a
     * default-built state.
     */
    public State() {
        this.name = "";
    }

    public State(int remoteId, String name, int position, ArrayList<City> cities) {
        this.remoteId = remoteId;
        this.name = name;
        this.position = position;
        this.cities = cities;
    }

    public State(int remoteId, String name) {
        this.remoteId = remoteId;
        this.name = name;
    }

    public State(int remoteId, String name, ArrayList<City> cities) {
        this.remoteId = remoteId;
        this.name = name;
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

    /**
     * Only the name goes into the ContentValues, under the NAME key; id, position and cities are
     * left out.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(State.NAME, getName());
        return values;
    }

    @Override
    public boolean equals(Object obj) {
        // Remote id, position and cities are ignored, so two states with the same name but
        // different ids are equal.
        return obj instanceof State && this.getName().equals(((State) obj).getName());
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_state_city;
    }
}
