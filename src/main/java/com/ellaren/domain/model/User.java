package com.ellaren.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Parceler model of a user. Fields are package-private so Camera$$Parcelable and
 * User$$Parcelable, in the same package, can read and assign them directly. In JSON, "id" is the
 * profile id; the local id is not part of the payload.
 */
@Parcel
public class User {

    @JsonIgnore
    int id;
    @JsonProperty("id")
    int profileId;
    @JsonProperty("state")
    int state;
    @JsonProperty("city")
    int city;
    @JsonProperty("name")
    String name;
    @JsonProperty("email")
    String email;
    @JsonProperty("phone")
    String phone;
    @JsonProperty("image")
    String image;
    @JsonProperty("password")
    String password;
    @JsonProperty("hash")
    String hash;
    @JsonProperty("token")
    String token;
    @JsonProperty("facebook_id")
    String facebookId;
    boolean fromFacebook;
    @JsonProperty("logged")
    boolean logged;
    @JsonProperty("stream_name")
    String streamName;
    @JsonProperty("nickname")
    String nickname;

    public User() {
    }

    public User(int profileId, int state, int city, String name, String email, String phone,
                String image, String password, String hash, String token, String facebookId,
                boolean fromFacebook, boolean logged, String streamName, String nickname) {
        this.profileId = profileId;
        this.state = state;
        this.city = city;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.image = image;
        this.password = password;
        this.hash = hash;
        this.token = token;
        this.facebookId = facebookId;
        this.fromFacebook = fromFacebook;
        this.logged = logged;
        this.streamName = streamName;
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPassword() {
        return password;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public boolean isFromFacebook() {
        return fromFacebook;
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
