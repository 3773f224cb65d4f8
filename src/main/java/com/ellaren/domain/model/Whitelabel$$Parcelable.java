/*
 * Wraps a Whitelabel so it can travel in an Android Parcel, and rebuilds it on the other side.
 * writeToParcel puts a presence marker and then the fields. The Parcel constructor reads the
 * marker and the fields back in the same order, and getParcel hands back the wrapped object.
 * Reader and writer must stay in step, since a Parcel holds no field names.
 */
package com.ellaren.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Whitelabel$$Parcelable implements Parcelable, ParcelWrapper<com.ellaren.domain.model.Whitelabel> {
    private com.ellaren.domain.model.Whitelabel whitelabel$$0;

    /**
     * Android looks up this static CREATOR to rebuild wrappers, and createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final com.ellaren.domain.model.Whitelabel$$Parcelable.Creator<com.ellaren.domain.model.Whitelabel$$Parcelable> CREATOR = new Creator<Whitelabel$$Parcelable>() {
    	    @Override
    	    public com.ellaren.domain.model.Whitelabel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
    	      return new com.ellaren.domain.model.Whitelabel$$Parcelable(parcel$$0);
    	    }

    	    @Override
    	    public com.ellaren.domain.model.Whitelabel$$Parcelable[] newArray(int size) {
    	      return new com.ellaren.domain.model.Whitelabel$$Parcelable[size];
    	    }
    	  };

    public Whitelabel$$Parcelable(android.os.Parcel parcel$$0) {
      // The marker is -1 for a null Whitelabel, so a null wraps back to null without reading any
      // fields.
      this.whitelabel$$0 = parcel$$0.readInt() == -1 ? null : readcom_ellaren_domain_model_Whitelabel(parcel$$0);
    }

    public Whitelabel$$Parcelable(com.ellaren.domain.model.Whitelabel whitelabel$$1) {
      this.whitelabel$$0 = whitelabel$$1;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
      // A null writes just -1. Otherwise it writes 1 and then the five values, matching the check
      // in the Parcel constructor.
      if (whitelabel$$0 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        writecom_ellaren_domain_model_Whitelabel(whitelabel$$0, parcel$$1, flags);
      }
    }

    private com.ellaren.domain.model.Whitelabel readcom_ellaren_domain_model_Whitelabel(android.os.Parcel parcel$$2) {
      // Reads the first four values in the order the writer put them: id, name, slug and the
      // getter's mainDomain.
      com.ellaren.domain.model.Whitelabel whitelabel$$2 = new com.ellaren.domain.model.Whitelabel(
          parcel$$2.readInt(),
          parcel$$2.readString(),
          parcel$$2.readString(),
          parcel$$2.readString());
      // The fifth value overwrites the mainDomain the constructor just set. Dropping this read
      // would leave that string unread and shift whatever follows it in the Parcel.
      whitelabel$$2.mainDomain = parcel$$2.readString();
      return whitelabel$$2;
    }

    private void writecom_ellaren_domain_model_Whitelabel(com.ellaren.domain.model.Whitelabel whitelabel$$3, android.os.Parcel parcel$$3, int flags$$0) {
      parcel$$3.writeInt(whitelabel$$3.id);
      parcel$$3.writeString(whitelabel$$3.name);
      parcel$$3.writeString(whitelabel$$3.slug);
      // mainDomain is written twice: once for the constructor, once for the field itself
      parcel$$3.writeString(whitelabel$$3.getMainDomain());
      parcel$$3.writeString(whitelabel$$3.mainDomain);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public com.ellaren.domain.model.Whitelabel getParcel() {
      return whitelabel$$0;
    }
  }
