/*
 * Wraps a StateRealm so it can be passed through an Android Parcel, including its list of City
 * objects. The writer emits a presence marker, then the city count (or -1 for no list), then each
 * city with its own marker, and finally name, position and remoteId. The reader consumes exactly
 * that sequence. For a present state with cities [null, c], the Parcel holds 1, 2, -1, 1, c's four
 * fields, and then the state's three fields.
 */
package com.ellaren.domain.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaren.domain.model.City;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class StateRealm$$Parcelable implements Parcelable, ParcelWrapper<com.ellaren.domain.model.realm.StateRealm> {
    private com.ellaren.domain.model.realm.StateRealm stateRealm$$0;

    public static final com.ellaren.domain.model.realm.StateRealm$$Parcelable.Creator<com.ellaren.domain.model.realm.StateRealm$$Parcelable> CREATOR = new Creator<StateRealm$$Parcelable>() {
    	    @Override
    	    public com.ellaren.domain.model.realm.StateRealm$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
    	      return new com.ellaren.domain.model.realm.StateRealm$$Parcelable(parcel$$0);
    	    }

    	    @Override
    	    public com.ellaren.domain.model.realm.StateRealm$$Parcelable[] newArray(int size) {
    	      return new com.ellaren.domain.model.realm.StateRealm$$Parcelable[size];
    	    }
    	  };

    public StateRealm$$Parcelable(android.os.Parcel parcel$$0) {
      // A -1 here means the wrapped state was null, so nothing else is read.
      this.stateRealm$$0 = parcel$$0.readInt() == -1 ? null : readcom_ellaren_domain_model_realm_StateRealm(parcel$$0);
    }

    public StateRealm$$Parcelable(com.ellaren.domain.model.realm.StateRealm stateRealm$$1) {
      this.stateRealm$$0 = stateRealm$$1;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
      if (stateRealm$$0 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        writecom_ellaren_domain_model_realm_StateRealm(stateRealm$$0, parcel$$1, flags);
      }
    }

    private com.ellaren.domain.model.realm.StateRealm readcom_ellaren_domain_model_realm_StateRealm(android.os.Parcel parcel$$2) {
      com.ellaren.domain.model.realm.StateRealm stateRealm$$2 = new com.ellaren.domain.model.realm.StateRealm();
      java.util.ArrayList<com.ellaren.domain.model.City> CityList$$0;
      // A count of -1 restores a null list, while 0 gives an empty list, so null and empty lists
      // stay distinct across the round trip.
      int count$$3 = parcel$$2.readInt();
      if (count$$3 >= 0) {
        CityList$$0 = new java.util.ArrayList<com.ellaren.domain.model.City>();
        for (int i$$0 = 0; i$$0 < count$$3; i$$0++) {
            // Each element has its own -1/1 marker, so null entries keep their place in the list.
            CityList$$0.add(parcel$$2.readInt() == -1 ? null : readcom_ellaren_domain_model_City(parcel$$2));
        }
      } else {
        CityList$$0 = null;
      }
      // The list is set before the scalar fields are read because the writer put the cities first.
      stateRealm$$2.setCities(CityList$$0);
      stateRealm$$2.setName(parcel$$2.readString());
      stateRealm$$2.setPosition(parcel$$2.readInt());
      stateRealm$$2.setRemoteId(parcel$$2.readInt());
      return stateRealm$$2;
    }

    private com.ellaren.domain.model.City readcom_ellaren_domain_model_City(android.os.Parcel parcel$$3) {
      // Reads stateId, name, position and remoteId in the order writecom_ellaren_domain_model_City
      // writes them.
      com.ellaren.domain.model.City city$$0 = new com.ellaren.domain.model.City();
      city$$0.setStateId(parcel$$3.readInt());
      city$$0.setName(parcel$$3.readString());
      city$$0.setPosition(parcel$$3.readInt());
      city$$0.setRemoteId(parcel$$3.readInt());
      return city$$0;
    }

    private void writecom_ellaren_domain_model_realm_StateRealm(com.ellaren.domain.model.realm.StateRealm stateRealm$$3, android.os.Parcel parcel$$4, int flags$$0) {
      // getCities() is checked for null before size() is taken, which yields the -1 count the
      // reader expects for a missing list.
      if (stateRealm$$3.getCities() == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(stateRealm$$3.getCities().size());
        for (com.ellaren.domain.model.City city$$1 : stateRealm$$3.getCities()) {
            if (city$$1 == null) {
              parcel$$4.writeInt(-1);
            } else {
              parcel$$4.writeInt(1);
              writecom_ellaren_domain_model_City(city$$1, parcel$$4, flags$$0);
            }
        }
      }
      // These three fields follow the whole city block, so any change to the city layout shifts
      // where they are read.
      parcel$$4.writeString(stateRealm$$3.getName());
      parcel$$4.writeInt(stateRealm$$3.getPosition());
      parcel$$4.writeInt(stateRealm$$3.getRemoteId());
    }

    private void writecom_ellaren_domain_model_City(com.ellaren.domain.model.City city$$2, android.os.Parcel parcel$$5, int flags$$1) {
      parcel$$5.writeInt(city$$2.getStateId());
      parcel$$5.writeString(city$$2.getName());
      parcel$$5.writeInt(city$$2.getPosition());
      parcel$$5.writeInt(city$$2.getRemoteId());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public com.ellaren.domain.model.realm.StateRealm getParcel() {
      return stateRealm$$0;
    }
  }
