package com.ellaren.domain.model.realm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user as stored on the device, mapped from the login response through Jackson
 * ("id" is the profile id). The profile id is the primary key, so saving the same user again
 * replaces the stored copy.
 */
public class UserRealm extends RealmObject {

    @PrimaryKey
    @JsonProperty("id")
    private int profileId;
    @JsonProperty("state")
    private int state;
    @JsonProperty("city")
    private int city;
    @JsonProperty("name")
    private String name;
    @JsonProperty("email")
    private String email;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("image")
    private String image;
    @JsonProperty("hash")
    private String hash;
    @JsonProperty("token")
    private String token;
    @JsonProperty("facebook_id")
    private String facebookId;
    private boolean fromFacebook;
    @JsonProperty("logged")
    private boolean logged;
    @JsonProperty("stream_name")
    private String streamName;
    @JsonProperty("nickname")
    private String nickname;

    public UserRealm() {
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

    public void setFromFacebook(boolean fromFacebook) {
        this.fromFacebook = fromFacebook;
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
