/*
 * Holds one camera's record as a Realm object that Jackson can also fill from JSON. Each annotated
 * private field names the JSON key it reads, for example "_id" lands in remoteId and "CityId" in
 * cityId. The public getters and setters are how other code reads and changes the values. The long
 * constructor sets every field except isPrivate and isEnabled, which stay false unless their
 * setters are called.
 */
package com.ellaren.domain.model.realm;

import com.ellaren.domain.model.User;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

public class CameraRealm extends RealmObject {

    /**
     * JSON "_id" is stored as remoteId, and the long constructor's id parameter also goes here.
     */
    @JsonProperty("_id")
    private int remoteId;
    @JsonProperty("title")
    private String title;
    /**
     * Coordinates are kept as strings exactly as received, and nothing in this class parses or
     * checks them as numbers.
     */
    @JsonProperty("latitude")
    private String latitude;
    @JsonProperty("longitude")
    private String longitude;
    @JsonProperty("status")
    private boolean status;
    @JsonProperty("stream_name")
    private String streamName;
    @JsonProperty("views")
    private int views;
    @JsonProperty("views_mobile")
    private int viewsMobile;
    /**
     * These location keys start with capitals, unlike the snake_case keys around them, and Jackson
     * matches key names case-sensitively by default, so a renamed key must keep that exact case.
     */
    @JsonProperty("District")
    private String district;
    @JsonProperty("CityId")
    private int cityId;
    @JsonProperty("City")
    private String city;
    @JsonProperty("StateId")
    private int stateId;
    @JsonProperty("State")
    private String state;
    @JsonProperty("Country")
    private String country;
    @JsonProperty("Plan")
    private String plan;
    /**
     * isPrivate, isPopular and isPremium start false. A JSON object without these keys, or a
     * no-arg instance, therefore reads as not private, not popular and not premium.
     */
    @JsonProperty("private")
    private boolean isPrivate = false;
    @JsonProperty("popular")
    private boolean isPopular = false;
    @JsonProperty("premium")
    private boolean isPremium = false;
    private boolean isEnabled = false;
    private User user;
    @JsonProperty("sound")
    private boolean sound;
    @JsonProperty("public_camera")
    private boolean publicCamera;
    @JsonProperty("camera_type")
    private int cameraType;
    @JsonProperty("server_id")
    private int serverId;
    @JsonProperty("CameraChannel")
    private String cameraChannel;
    @JsonProperty("is_p2p")
    private boolean isP2p;
    @JsonProperty("must_initialize")
    private boolean mustInitialize;
    @JsonProperty("stream_url")
    private String streamUrl;
    @JsonProperty("webrtc_data")
    private String webrtcData;
    @JsonProperty("is_webrtc")
    private boolean isWebrtc;


    /**
     * Realm needs a public no-argument constructor to create instances. All fields then keep their
     * Java defaults or the false initializers above.
     */
    public CameraRealm() {

    }

    /**
     * Arguments are positional, and their order differs from the field order. isPopular comes
     * before user, and isPremium comes after cameraChannel, so callers must line up the many
     * booleans carefully. isPrivate and isEnabled are not parameters at all.
     */
    public CameraRealm(int id, String Title, String Latitude, String Longitude,
                       boolean status, String streamName, int views, int viewsMobile, String district,
                       int cityId, String city, int stateId, String state, String country, String plan, boolean isPopular,
                       User user, boolean sound, boolean publicCamera, int cameraType, int serverId, String cameraChannel,
                       boolean isPremium, boolean isP2p, boolean mustInitialize, String streamUrl, String webrtcData, boolean isWebrtc
    ) {
        // Runs the RealmObject constructor before any field is assigned.
        super();
        this.remoteId = id;
        this.title = Title;
        this.latitude = Latitude;
        this.longitude = Longitude;
        this.status = status;
        this.streamName = streamName;
        this.views = views;
        this.viewsMobile = viewsMobile;
        this.district = district;
        this.cityId = cityId;
        this.city = city;
        this.stateId = stateId;
        this.state = state;
        this.country = country;
        this.plan = plan;
        this.isPopular = isPopular;
        this.user = user;
        this.sound = sound;
        this.publicCamera = publicCamera;
        this.cameraType = cameraType;
        this.serverId = serverId;
        this.cameraChannel = cameraChannel;
        this.isPremium = isPremium;
        this.isP2p = isP2p;
        this.mustInitialize = mustInitialize;
        this.streamUrl = streamUrl;
        this.webrtcData = webrtcData;
        this.isWebrtc = isWebrtc;
    }

    /**
     * Returns the id mapped from the JSON "_id" key or passed as the constructor's id.
     */
    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCameraChannel() {
        return cameraChannel;
    }

    public void setCameraChannel(String cameraChannel) {
        this.cameraChannel = cameraChannel;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Status is the boolean read from the JSON "status" key.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getViewsMobile() {
        return viewsMobile;
    }

    public void setViewsMobile(int viewsMobile) {
        this.viewsMobile = viewsMobile;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Setters for the boolean flags drop the "is" prefix, so the field isPrivate pairs with
     * isPrivate() and setPrivate().
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public boolean isPopular() {
        return isPopular;
    }

    public void setPopular(boolean popular) {
        isPopular = popular;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    /**
     * There is no setUser, so the user held here is the one passed to the long constructor, or
     * null for a no-arg instance.
     */
    public User getUser() {
        return user;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isPublicCamera() {
        return publicCamera;
    }

    public void setPublicCamera(boolean publicCamera) {
        this.publicCamera = publicCamera;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    /**
     * isP2p, isMustInitialize and isWebrtc return the flags read from "is_p2p", "must_initialize"
     * and "is_webrtc".
     */
    public boolean isP2p() {
        return isP2p;
    }

    public void setP2p(boolean p2p) {
        isP2p = p2p;
    }

    public boolean isMustInitialize() {
        return mustInitialize;
    }

    public void setMustInitialize(boolean mustInitialize) {
        this.mustInitialize = mustInitialize;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * streamUrl and webrtcData are stored as plain strings from "stream_url" and "webrtc_data",
     * and this class does not parse them.
     */
    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getWebrtcData() {
        return webrtcData;
    }

    public void setWebrtcData(String webrtcData) {
        this.webrtcData = webrtcData;
    }

    public boolean isWebrtc() {
        return isWebrtc;
    }

    public void setWebrtc(boolean webrtc) {
        isWebrtc = webrtc;
    }
}
