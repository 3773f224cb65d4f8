/*
 * Moves a Stream through an Android Parcel as a null marker followed by two strings and eleven
 * ints. The read side pulls values into locals in exactly the write order and passes them to
 * Stream's 13-argument constructor, so adding a Stream field means changing the write method, the
 * read method and that constructor together. CREATOR lets Android rebuild the wrapper, and
 * getParcel returns the wrapped Stream.
 */
package com.ellaren.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Stream$$Parcelable implements Parcelable, ParcelWrapper<Stream> {
    private Stream stream;
    /**
     * Android looks up this public static field by name to recreate the wrapper from a Parcel.
     */
    public static final Stream$$Parcelable.StreamParcelCreator CREATOR = new Stream$$Parcelable.StreamParcelCreator();

    public Stream$$Parcelable(Parcel parcel) {
        // A marker of -1 means a null Stream was written; any other value leads to a full read.
        this.stream = parcel.readInt() == -1?null:this.readcom_ellaren_domain_model_Stream(parcel);
    }

    public Stream$$Parcelable(Stream stream) {
        this.stream = stream;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.stream == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_ellaren_domain_model_Stream(this.stream, parcel, flags);
        }

    }

    private Stream readcom_ellaren_domain_model_Stream(Parcel parcel) {
        // Values are read into locals before construction; swapping two reads, such as normalResX
        // and normalResY, would silently swap the fields because both are plain ints.
        String streamName = parcel.readString();
        String streamServer = parcel.readString();
        int normalResX = parcel.readInt();
        int normalResY = parcel.readInt();
        int lowResX = parcel.readInt();
        int lowResY = parcel.readInt();
        int normalFps = parcel.readInt();
        int lowFps = parcel.readInt();
        int normalBitrate = parcel.readInt();
        int lowBitrate = parcel.readInt();
        int audioSamplingRate = parcel.readInt();
        int audioBitrate = parcel.readInt();
        int connectionType = parcel.readInt();
        Stream readStream = new Stream(streamName, streamServer, normalResX, normalResY, lowResX, lowResY, normalFps, lowFps, normalBitrate, lowBitrate, audioSamplingRate, audioBitrate, connectionType);
        return readStream;
    }

    private void writecom_ellaren_domain_model_Stream(Stream writtenStream, Parcel parcel, int flags) {
        // Fields are read directly through package access, in the exact order the read method
        // expects.
        parcel.writeString(writtenStream.streamName);
        parcel.writeString(writtenStream.streamServer);
        parcel.writeInt(writtenStream.normalResX);
        parcel.writeInt(writtenStream.normalResY);
        parcel.writeInt(writtenStream.lowResX);
        parcel.writeInt(writtenStream.lowResY);
        parcel.writeInt(writtenStream.normalFps);
        parcel.writeInt(writtenStream.lowFps);
        parcel.writeInt(writtenStream.normalBitrate);
        parcel.writeInt(writtenStream.lowBitrate);
        parcel.writeInt(writtenStream.audioSamplingRate);
        parcel.writeInt(writtenStream.audioBitrate);
        parcel.writeInt(writtenStream.connectionType);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public Stream getParcel() {
        return this.stream;
    }

    private static final class StreamParcelCreator implements Creator {
        private StreamParcelCreator() {
        }

        public Stream$$Parcelable createFromParcel(Parcel parcel) {
            return new Stream$$Parcelable(parcel);
        }

        public Stream$$Parcelable[] newArray(int size) {
            return new Stream$$Parcelable[size];
        }
    }
}
