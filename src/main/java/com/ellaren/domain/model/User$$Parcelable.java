package com.ellaren.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for User. The read and write helpers must handle the same values in the same
 * order and count: the 15 constructor arguments first, the id last.
 */
public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
    private User user;
    public static final User$$Parcelable.UserParcelCreator CREATOR = new User$$Parcelable.UserParcelCreator();

    public User$$Parcelable(Parcel parcel) {
        // A leading -1 means the wrapped User was null.
        this.user = parcel.readInt() == -1 ? null : this.readcom_ellaren_domain_model_User(parcel);
    }

    public User$$Parcelable(User user) {
        this.user = user;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.user == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_ellaren_domain_model_User(this.user, parcel, flags);
        }
    }

    private User readcom_ellaren_domain_model_User(Parcel parcel) {
        int profileId = parcel.readInt();
        int state = parcel.readInt();
        int city = parcel.readInt();
        String name = parcel.readString();
        String email = parcel.readString();
        String phone = parcel.readString();
        String image = parcel.readString();
        String password = parcel.readString();
        String hash = parcel.readString();
        String token = parcel.readString();
        String facebookId = parcel.readString();
        boolean fromFacebook = parcel.readInt() == 1;
        boolean logged = parcel.readInt() == 1;
        String streamName = parcel.readString();
        String nickname = parcel.readString();
        User user = new User(profileId, state, city, name, email, phone, image, password, hash, token, facebookId, fromFacebook, logged, streamName, nickname);
        user.setId(parcel.readInt());
        return user;
    }

    private void writecom_ellaren_domain_model_User(User user, Parcel parcel, int flags) {
        parcel.writeInt(user.profileId);
        parcel.writeInt(user.state);
        parcel.writeInt(user.city);
        parcel.writeString(user.name);
        parcel.writeString(user.email);
        parcel.writeString(user.phone);
        parcel.writeString(user.image);
        parcel.writeString(user.password);
        parcel.writeString(user.hash);
        parcel.writeString(user.token);
        parcel.writeString(user.facebookId);
        parcel.writeInt(user.fromFacebook ? 1 : 0);
        parcel.writeInt(user.logged ? 1 : 0);
        parcel.writeString(user.streamName);
        parcel.writeString(user.nickname);
        parcel.writeInt(user.id);
    }

    public int describeContents() {
        return 0;
    }

    public User getParcel() {
        return this.user;
    }

    private static final class UserParcelCreator implements Creator<User$$Parcelable> {

        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(parcel);
        }

        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    }
}
