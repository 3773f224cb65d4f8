/*
 * Holds the data of one camera: location names and ids, stream settings, view counts, several
 * flags and the owning User. It also tells the list renderer which row layout to use. The Parceler
 * annotation together with Camera$$Parcelable moves instances through Android Parcels; that class
 * reads the fields directly as well as through the accessors. getRenderableResourceId picks a
 * layout from currentAdapter and isLive. compareTo orders cameras by title ignoring case, so it
 * works only when every title involved is non-null.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import org.parceler.Parcel;

/**
 * Camera$$Parcelable reads and assigns these package-private fields directly, so renaming a field
 * or making it private breaks parcelling.
 */
@Parcel
public class Camera implements Renderable, Comparable<Camera> {

    /**
     * Values for currentAdapter; only ADAPTER_TIMELINE changes the layout choice, and any other
     * value falls through to the live or small branch.
     */
    public static final int ADAPTER_DEFAULT = 0;
    public static final int ADAPTER_TIMELINE = 1;
    /**
     * Starts at ADAPTER_DEFAULT; Camera$$Parcelable carries it across parcels, and the copy
     * constructor copies it.
     */
    private int currentAdapter = ADAPTER_DEFAULT;

    /**
     * Attribute key names kept exactly as spelled, mixing capitalised and snake_case forms; no
     * method in this class reads them.
     */
    public static final String CITY = "City";
    public static final String STATE = "State";
    public static final String COUNTRY = "Country";
    public static final String NAME = "name";
    public static final String ID = "_id";
    public static final String SERVER_ID = "server_id";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String VIEWS = "views";
    public static final String DISTRICT = "District";
    public static final String USER = "user";
    public static final String PRIVATE = "private";
    public static final String STATUS = "status";
    public static final String PREMIUM = "premium";
    public static final String POPULAR = "popular";
    public static final String PLAN = "Plan";
    public static final String CLEAN_TITLE = "clean_title";
    public static final String CLEAN_CITY = "clean_city";
    public static final String CLEAN_STATE = "clean_state";
    public static final String VIEWS_MOBILE = "views_mobile";
    public static final String STREAM_URL = "stream_url";
    public static final String CITY_ID = "CityId";
    public static final String STATE_ID = "StateId";
    public static final String TITLE = "title";
    public static final String STREAM_NAME = "stream_name";
    public static final String PUBLIC_CAMERA = "public_camera";
    public static final String SOUND = "sound";
    public static final String CAMERA_TYPE = "camera_type";
    public static final String IS_P2P = "is_p2p";
    public static final String MUST_INITIALIZE = "must_initialize";
    public static final String WEBRTC_DATA = "webrtc_data";
    public static final String IS_WEBRTC = "is_webrtc";
    public static final String TAG = "NewCamera";

    /**
     * The clean variants are separate fields from city, state and title; they are set only through
     * setters or a parcel, and nothing here derives them from the plain values.
     */
    String cleanCity;
    String cleanState;
    String cleanTitle;
    String channels;
    int remoteId;
    /**
     * Flags the full constructor does not take start out false; isLive, enabled and the other
     * booleans default to false as Java fields.
     */
    boolean isPrivate = false;
    boolean popular = false;
    boolean showAsFilter = false;
    boolean premium = false;
    String title;
    String latitude;
    String longitude;
    boolean isLive;
    boolean enabled;
    /**
     * Set only through setDistanceOfUser or a parcel; nothing in this class computes it.
     */
    double distanceOfUser;
    String streamName;
    int views;
    int viewsMobile;
    String district;
    int cityId;
    String city;
    int stateId;
    String state;
    String country;
    String plan;
    /**
     * Held by reference; the constructors and setUser store the given User object itself, not a
     * copy.
     */
    User user;
    boolean sound;
    boolean publicCamera;
    int cameraType;
    int serverId;
    boolean isP2P;
    boolean mustInitialize;
    String streamUrl;
    String webrtcData;
    boolean isWebrtc;

    /**
     * Leaves every field at its Java default and currentAdapter at ADAPTER_DEFAULT.
     */
    public Camera(){

    }

    /**
     * Sets the twenty-five core values. cleanCity, cleanState, cleanTitle, channels, viewsMobile,
     * distanceOfUser, isPrivate, premium, showAsFilter, isLive and currentAdapter keep their
     * defaults. Camera$$Parcelable calls it with arguments in exactly this parameter order.
     */
    public Camera(int remoteId, String title, String latitude, String longitude, boolean enabled,
                  String streamName, int views, String district, int cityId, String city,
                  int stateId, String state, String country, String plan, boolean popular, User user,
                  boolean sound, boolean publicCamera, int cameraType, int serverId, boolean isP2P,
                  boolean mustInitialize, String streamUrl, String webrtcData, boolean isWebrtc){
        this.remoteId = remoteId;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.enabled = enabled;
        this.streamName = streamName;
        this.views = views;
        this.district = district;
        this.cityId = cityId;
        this.city = city;
        this.stateId = stateId;
        this.state = state;
        this.country = country;
        this.plan = plan;
        this.popular = popular;
        this.user = user;
        this.sound = sound;
        this.publicCamera = publicCamera;
        this.cameraType = cameraType;
        this.serverId = serverId;
        this.isP2P = isP2P;
        this.mustInitialize = mustInitialize;
        this.streamUrl = streamUrl;
        this.webrtcData = webrtcData;
        this.isWebrtc = isWebrtc;
    }

    /**
     * Copies only part of the source: user, title, live flag, adapter, remoteId, streamName,
     * serverId, coordinates, privacy, sound, plan and the P2P and WebRTC stream settings. City,
     * state, country, district, their ids and clean names, views, enabled, popular, premium,
     * showAsFilter, publicCamera, cameraType, channels and distanceOfUser stay at their defaults
     * and must be set after copying if needed. A null argument throws NullPointerException at the
     * first getter.
     */
    public Camera(Camera camera){
        this.setUser(camera.getUser());
        this.setTitle(camera.getTitle());
        this.setIsLive(camera.isLive());
        this.setCurrentAdapter(camera.getCurrentAdapter());
        this.setRemoteId(camera.getRemoteId());
        this.setUser(camera.getUser());
        this.setStreamName(camera.getStreamName());
        this.setServerId(camera.getServerId());
        this.setLatitude(camera.getLatitude());
        this.setLongitude(camera.getLongitude());
        this.setIsPrivate(camera.isPrivate());
        this.setSound(camera.isSound());
        this.setPlan(camera.getPlan());
        this.setIsP2P(camera.getIsP2P());
        this.setMustInitialize(camera.getMustInitialize());
        this.setStreamUrl(camera.getStreamUrl());
        this.setWebrtcData(camera.getWebrtcData());
        this.setIsWebrtc(camera.getIsWebrtc());
    }

    public boolean getShowAsFilter() {
        return showAsFilter;
    }

    public void setShowAsFilter(boolean showAsFilter) {
        this.showAsFilter = showAsFilter;
    }

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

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

    public String getCleanTitle() {
        return cleanTitle;
    }

    public void setCleanTitle(String cleanTitle) {
        this.cleanTitle = cleanTitle;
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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public double getDistanceOfUser() {
        return distanceOfUser;
    }

    public void setDistanceOfUser(double distanceOfUser) {
        this.distanceOfUser = distanceOfUser;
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

    public String getCleanCity() {
        return cleanCity;
    }

    public void setCleanCity(String cleanCity) {
        this.cleanCity = cleanCity;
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

    public String getCleanState() {
        return cleanState;
    }

    public void setCleanState(String cleanState) {
        this.cleanState = cleanState;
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

    public void setIsPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setIsLive(boolean live) {
        isLive = live;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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

    public boolean getIsP2P() {
        return this.isP2P;
    }

    public void setIsP2P(boolean isP2P) {
        this.isP2P = isP2P;
    }

    public boolean getMustInitialize() {
        return this.mustInitialize;
    }

    public void setMustInitialize(boolean mustInitialize) {
        this.mustInitialize = mustInitialize;
    }

    public String getStreamUrl() {
        return this.streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getWebrtcData() {
        return this.webrtcData;
    }

    public void setWebrtcData(String webrtcData) {
        this.webrtcData = webrtcData;
    }

    public boolean getIsWebrtc() {
        return this.isWebrtc;
    }

    public void setIsWebrtc(boolean isWebrtc) {
        this.isWebrtc = isWebrtc;
    }

    /**
     * Setting ADAPTER_TIMELINE makes getRenderableResourceId return the timeline layout whatever
     * isLive holds.
     */
    public void setCurrentAdapter(int currentAdapter){
        this.currentAdapter = currentAdapter;
    }

    public int getCurrentAdapter(){
        return this.currentAdapter;
    }

    /**
     * Ignores the adapter argument and decides from this object's own currentAdapter.
     * ADAPTER_TIMELINE gives the timeline row; otherwise a live camera gets the big row and any
     * other camera the small row. For example, currentAdapter 1 with isLive true still yields
     * adapter_camera_timeline, while currentAdapter 0 with isLive true yields adapter_camera_big.
     */
    @Override
    public int getRenderableResourceId(int adapter) {
        return currentAdapter == ADAPTER_TIMELINE ? R.layout.adapter_camera_timeline
                : this.isLive() ? R.layout.adapter_camera_big : R.layout.adapter_camera_small;
    }

    /**
     * Orders by title ignoring case, so "alpha" sorts before "Beta" and "Cam" compares as 0 with
     * "cam"; a null title on either side, or a null argument, throws NullPointerException.
     */
    @Override
    public int compareTo(Camera camera) {
        return this.title.compareToIgnoreCase(camera.title);
    }
}
