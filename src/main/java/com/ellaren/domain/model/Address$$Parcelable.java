package com.ellaren.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for Address. Address has no fields, so only the presence flag is written.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {
    private Address address;
    public static final Address$$Parcelable.AddressParcelCreator CREATOR = new Address$$Parcelable.AddressParcelCreator();

    public Address$$Parcelable(Parcel parcel) {
        // A leading -1 means the wrapped Address was null.
        this.address = parcel.readInt() == -1 ? null : new Address();
    }

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.address == null ? -1 : 1);
    }

    public int describeContents() {
        return 0;
    }

    public Address getParcel() {
        return this.address;
    }

    private static final class AddressParcelCreator implements Creator<Address$$Parcelable> {

        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(parcel);
        }

        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    }
}
