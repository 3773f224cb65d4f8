package com.ellaren.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for Channel: a presence flag, then the name.
 */
public class Channel$$Parcelable implements Parcelable, ParcelWrapper<Channel> {
    private Channel channel;
    public static final Channel$$Parcelable.ChannelParcelCreator CREATOR = new Channel$$Parcelable.ChannelParcelCreator();

    public Channel$$Parcelable(Parcel parcel) {
        // A leading -1 means the wrapped Channel was null.
        this.channel = parcel.readInt() == -1 ? null : this.readcom_ellaren_domain_model_Channel(parcel);
    }

    public Channel$$Parcelable(Channel channel) {
        this.channel = channel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.channel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_ellaren_domain_model_Channel(this.channel, parcel, flags);
        }
    }

    private Channel readcom_ellaren_domain_model_Channel(Parcel parcel) {
        Channel channel = new Channel();
        channel.name = parcel.readString();
        return channel;
    }

    private void writecom_ellaren_domain_model_Channel(Channel channel, Parcel parcel, int flags) {
        parcel.writeString(channel.name);
    }

    public int describeContents() {
        return 0;
    }

    public Channel getParcel() {
        return this.channel;
    }

    private static final class ChannelParcelCreator implements Creator<Channel$$Parcelable> {

        public Channel$$Parcelable createFromParcel(Parcel parcel) {
            return new Channel$$Parcelable(parcel);
        }

        public Channel$$Parcelable[] newArray(int size) {
            return new Channel$$Parcelable[size];
        }
    }
}
