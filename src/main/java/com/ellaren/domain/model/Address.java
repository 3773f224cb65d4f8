package com.ellaren.domain.model;

import org.parceler.Parcel;

/**
 * The address a broadcast is made from. It is only handed on (EventBus, session, the streaming
 * screen's extras through Parcels.wrap); no member is read.
 */
@Parcel
public class Address {

    public Address() {
    }
}
