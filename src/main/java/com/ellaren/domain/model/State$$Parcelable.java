/*
 * Moves a State, with its list of City objects, through an Android Parcel. writeToParcel writes a
 * null marker and then the state's fields, and the Parcel constructor reads the same marker and
 * rebuilds the State through the private read methods. Reads must match writes field by field:
 * cities, name, position, remoteId for a state, and stateId, name, position, remoteId for a city.
 * CREATOR is the static hook Android uses to rebuild the wrapper, and getParcel hands back the
 * wrapped State.
 */
package com.ellaren.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class State$$Parcelable implements Parcelable, ParcelWrapper<State> {
    private State state;
    /**
     * Android looks up this public static field by name to recreate the wrapper from a Parcel.
     */
    public static final State$$Parcelable.StateParcelCreator CREATOR = new State$$Parcelable.StateParcelCreator();

    public State$$Parcelable(Parcel parcel) {
        // A marker of -1 means a null State was written; any other value leads to a full read.
        this.state = parcel.readInt() == -1?null:this.readcom_ellaren_domain_model_State(parcel);
    }

    public State$$Parcelable(State state) {
        this.state = state;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.state == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_ellaren_domain_model_State(this.state, parcel, flags);
        }

    }

    private State readcom_ellaren_domain_model_State(Parcel parcel) {
        State readState = new State();
        // The count written by the write method; a negative value leaves cities null, so setCities
        // gets null rather than an empty list, while a count of 2 makes the loop read two
        // marker-plus-city entries.
        int size = parcel.readInt();
        Object cities = null;
        // a negative size marks a null city list
        if(size >= 0) {
            cities = new ArrayList();

            for(int i = 0; i < size; ++i) {
                // Each element has its own marker, so null entries inside the list come back as
                // null.
                City city = parcel.readInt() == -1?null:this.readcom_ellaren_domain_model_City(parcel);
                ((Collection)cities).add(city);
            }
        }

        readState.setCities((ArrayList)cities);
        readState.setName(parcel.readString());
        readState.setPosition(parcel.readInt());
        readState.setRemoteId(parcel.readInt());
        return readState;
    }

    private City readcom_ellaren_domain_model_City(Parcel parcel) {
        City city = new City();
        city.setStateId(parcel.readInt());
        city.setName(parcel.readString());
        city.setPosition(parcel.readInt());
        city.setRemoteId(parcel.readInt());
        return city;
    }

    private void writecom_ellaren_domain_model_State(State writtenState, Parcel parcel, int flags) {
        if(writtenState.getCities() == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes before the elements so the reader knows how many marker-plus-city
            // entries follow.
            parcel.writeInt(writtenState.getCities().size());
            Iterator iterator = writtenState.getCities().iterator();

            while(iterator.hasNext()) {
                City city = (City)iterator.next();
                if(city == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writecom_ellaren_domain_model_City(city, parcel, flags);
                }
            }
        }

        // These three writes must stay in the same order as the reads after the city list in
        // readcom_ellaren_domain_model_State.
        parcel.writeString(writtenState.getName());
        parcel.writeInt(writtenState.getPosition());
        parcel.writeInt(writtenState.getRemoteId());
    }

    private void writecom_ellaren_domain_model_City(City city, Parcel parcel, int flags) {
        // Field order here must match readcom_ellaren_domain_model_City exactly, since the Parcel
        // carries no field names.
        parcel.writeInt(city.getStateId());
        parcel.writeString(city.getName());
        parcel.writeInt(city.getPosition());
        parcel.writeInt(city.getRemoteId());
    }

    public int describeContents() {
        return 0;
    }

    public State getParcel() {
        return this.state;
    }

    private static final class StateParcelCreator implements Creator {
        private StateParcelCreator() {
        }

        public State$$Parcelable createFromParcel(Parcel parcel) {
            return new State$$Parcelable(parcel);
        }

        public State$$Parcelable[] newArray(int size) {
            return new State$$Parcelable[size];
        }
    }
}
