package com.ellaren.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * A live channel (hashtag). Lists of channels travel between screens through Parcels.wrap, which
 * finds Channel$$Parcelable by name.
 */
@Parcel
public class Channel {

    @JsonProperty("name")
    public String name;

    public Channel() {
    }

    public String getName() {
        return name;
    }
}
