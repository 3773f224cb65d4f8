/*
 * Lets a Camera, together with its optional User, be written to and rebuilt from an Android
 * Parcel. Wrapping a Camera and calling writeToParcel emits a presence marker followed by
 * writeCamera's flat run of ints, strings and one double. CREATOR later builds a new wrapper from
 * the same Parcel, whose constructor reads the marker and calls readCamera. readCamera must
 * consume values in exactly the order they were written. The User travels inline inside the camera
 * stream behind its own marker, and getParcel hands back the wrapped or rebuilt Camera.
 */
package com.ellaren.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Implements both Android's Parcelable and Parceler's ParcelWrapper, so one object can be written
 * to a Parcel and later unwrapped to the Camera it carries.
 */
public class Camera$$Parcelable implements Parcelable, ParcelWrapper<Camera> {

    /**
     * The wrapped value; it may be null, which is encoded as the single marker -1 with no camera
     * fields after it.
     */
    private Camera camera;

    /**
     * Android looks up this public static field named CREATOR when unmarshalling, so its name and
     * modifiers must stay as they are.
     */
    public final static CameraParcelCreator CREATOR = new CameraParcelCreator();

    public Camera$$Parcelable(Parcel parcel) {
        // Reading the marker first keeps the stream position aligned with writeToParcel; any
        // marker other than -1 counts as present, so the 1 written for a non-null camera leads
        // into readCamera.
        camera = parcel.readInt() == -1 ? null : readCamera(parcel);
    }

    public Camera$$Parcelable(Camera camera) {
        this.camera = camera;
    }

    /**
     * Writes -1 for a null camera, or 1 followed by all camera fields; flags are passed unchanged
     * to the nested writers.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (camera == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCamera(camera, parcel, flags);
        }
    }

    /**
     * Replays writeCamera in the same order: first the twenty-five constructor arguments, with the
     * user's marker inside, then a second block applied through fields and setters. Adding,
     * removing or reordering one value here without the matching change in writeCamera shifts
     * every later read. Where a field repeats, the second block wins; for example the cityId
     * passed to the constructor is replaced by the value read for setCityId.
     */
    private Camera readCamera(Parcel parcel) {
        int remoteId = parcel.readInt();
        String title = parcel.readString();
        String latitude = parcel.readString();
        String longitude = parcel.readString();
        // Booleans travel as ints; only 1 reads as true, so 0 or any other value gives false.
        boolean enabled = parcel.readInt() == 1;
        String streamName = parcel.readString();
        int views = parcel.readInt();
        String district = parcel.readString();
        int cityId = parcel.readInt();
        String city = parcel.readString();
        int stateId = parcel.readInt();
        String state = parcel.readString();
        String country = parcel.readString();
        String plan = parcel.readString();
        boolean popular = parcel.readInt() == 1;
        // The nested user uses the same -1 null marker as the outer camera, and readUser must run
        // right here to stay aligned.
        User user = (parcel.readInt() == -1) ? null : readUser(parcel);
        boolean sound = parcel.readInt() == 1;
        boolean publicCamera = parcel.readInt() == 1;
        int cameraType = parcel.readInt();
        int serverId = parcel.readInt();
        boolean isP2P = parcel.readInt() == 1;
        boolean mustInitialize = parcel.readInt() == 1;
        String streamUrl = parcel.readString();
        String webrtcData = parcel.readString();
        boolean isWebrtc = parcel.readInt() == 1;
        Camera camera = new Camera(remoteId, title, latitude, longitude, enabled, streamName, views, district, cityId, city, stateId, state, country, plan, popular, user, sound, publicCamera, cameraType, serverId, isP2P, mustInitialize, streamUrl, webrtcData, isWebrtc);
        // From here each read matches the second half of writeCamera, which starts at isPrivate.
        camera.isPrivate = parcel.readInt() == 1;
        camera.cleanState = parcel.readString();
        camera.viewsMobile = parcel.readInt();
        camera.cleanCity = parcel.readString();
        camera.cleanTitle = parcel.readString();
        camera.setCountry(parcel.readString());
        camera.setShowAsFilter(parcel.readInt() == 1);
        camera.setCity(parcel.readString());
        camera.setMustInitialize(parcel.readInt() == 1);
        camera.setCityId(parcel.readInt());
        camera.setServerId(parcel.readInt());
        camera.setEnabled(parcel.readInt() == 1);
        camera.setCleanTitle(parcel.readString());
        camera.setPremium(parcel.readInt() == 1);
        camera.setPublicCamera(parcel.readInt() == 1);
        camera.setState(parcel.readString());
        camera.setCleanState(parcel.readString());
        camera.setPlan(parcel.readString());
        // The only double in the stream; reading it with anything but readDouble would misalign
        // every value after it.
        camera.setDistanceOfUser(parcel.readDouble());
        camera.setStreamUrl(parcel.readString());
        camera.setViewsMobile(parcel.readInt());
        camera.setStateId(parcel.readInt());
        camera.setCleanCity(parcel.readString());
        camera.setIsWebrtc(parcel.readInt() == 1);
        camera.setStreamName(parcel.readString());
        camera.setCameraType(parcel.readInt());
        camera.setRemoteId(parcel.readInt());
        camera.setChannels(parcel.readString());
        camera.setWebrtcData(parcel.readString());
        camera.setDistrict(parcel.readString());
        camera.setIsP2P(parcel.readInt() == 1);
        // Last value of the camera stream; nothing written by writeCamera remains after this read.
        camera.setCurrentAdapter(parcel.readInt());
        return camera;
    }

    /**
     * Mirrors writeUser: fifteen values in the User constructor's parameter order, then seven
     * more. Those seven overwrite facebookId, streamName, profileId, state, fromFacebook and city
     * set by the constructor, and also set the id.
     */
    private User readUser(Parcel parcel) {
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
        user.facebookId = parcel.readString();
        user.streamName = parcel.readString();
        user.profileId = parcel.readInt();
        user.state = parcel.readInt();
        user.fromFacebook = parcel.readInt() == 1;
        user.city = parcel.readInt();
        user.setId(parcel.readInt());
        return user;
    }

    /**
     * Writes Camera's data to the passed-in Parcel
     *
     * @param parcel The Parcel to write to
     * @param flags  Flags for writing
     */
    private void writeCamera(Camera camera, Parcel parcel, int flags) {
        // This order defines the wire format that readCamera replays; the first block follows the
        // Camera constructor's parameter order because readCamera feeds it straight into that
        // constructor.
        parcel.writeInt(camera.remoteId);
        parcel.writeString(camera.title);
        parcel.writeString(camera.latitude);
        parcel.writeString(camera.longitude);
        parcel.writeInt(camera.enabled ? 1 : 0);
        parcel.writeString(camera.streamName);
        parcel.writeInt(camera.views);
        parcel.writeString(camera.district);
        parcel.writeInt(camera.cityId);
        parcel.writeString(camera.city);
        parcel.writeInt(camera.stateId);
        parcel.writeString(camera.state);
        parcel.writeString(camera.country);
        parcel.writeString(camera.plan);
        parcel.writeInt(camera.popular ? 1 : 0);
        // Presence marker for the optional user, checked against -1 in readCamera.
        if (camera.user == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUser(camera.user, parcel, flags);
        }
        parcel.writeInt(camera.sound ? 1 : 0);
        parcel.writeInt(camera.publicCamera ? 1 : 0);
        parcel.writeInt(camera.cameraType);
        parcel.writeInt(camera.serverId);
        parcel.writeInt(camera.isP2P ? 1 : 0);
        parcel.writeInt(camera.mustInitialize ? 1 : 0);
        parcel.writeString(camera.streamUrl);
        parcel.writeString(camera.webrtcData);
        parcel.writeInt(camera.isWebrtc ? 1 : 0);
        // Second block: readCamera applies each of these values through a field or setter,
        // overwriting constructor values where the same field appears again.
        parcel.writeInt(camera.isPrivate ? 1 : 0);
        parcel.writeString(camera.cleanState);
        parcel.writeInt(camera.viewsMobile);
        parcel.writeString(camera.cleanCity);
        parcel.writeString(camera.cleanTitle);
        parcel.writeString(camera.getCountry());
        parcel.writeInt(camera.getShowAsFilter() ? 1 : 0);
        parcel.writeString(camera.getCity());
        parcel.writeInt(camera.getMustInitialize() ? 1 : 0);
        parcel.writeInt(camera.getCityId());
        parcel.writeInt(camera.getServerId());
        parcel.writeInt(camera.isEnabled() ? 1 : 0);
        parcel.writeString(camera.getCleanTitle());
        parcel.writeInt(camera.premium ? 1 : 0);
        parcel.writeInt(camera.isPublicCamera() ? 1 : 0);
        parcel.writeString(camera.getState());
        parcel.writeString(camera.getCleanState());
        parcel.writeString(camera.getPlan());
        // Written as a double at this exact position; readCamera reads it back with readDouble.
        parcel.writeDouble(camera.getDistanceOfUser());
        parcel.writeString(camera.getStreamUrl());
        parcel.writeInt(camera.getViewsMobile());
        parcel.writeInt(camera.getStateId());
        parcel.writeString(camera.getCleanCity());
        parcel.writeInt(camera.getIsWebrtc() ? 1 : 0);
        parcel.writeString(camera.getStreamName());
        parcel.writeInt(camera.getCameraType());
        parcel.writeInt(camera.getRemoteId());
        parcel.writeString(camera.getChannels());
        parcel.writeString(camera.getWebrtcData());
        parcel.writeString(camera.getDistrict());
        parcel.writeInt(camera.getIsP2P() ? 1 : 0);
        // currentAdapter is included, so a restored camera keeps its layout choice for
        // getRenderableResourceId.
        parcel.writeInt(camera.getCurrentAdapter());
    }

    /**
     * Writes fifteen values in the User constructor's parameter order, then seven more that
     * readUser assigns after construction; both groups must stay in step with readUser.
     */
    private void writeUser(User user, Parcel parcel, int flags) {
        parcel.writeInt(user.getProfileId());
        parcel.writeInt(user.getState());
        parcel.writeInt(user.getCity());
        parcel.writeString(user.name);
        parcel.writeString(user.email);
        parcel.writeString(user.phone);
        parcel.writeString(user.image);
        parcel.writeString(user.password);
        parcel.writeString(user.hash);
        parcel.writeString(user.token);
        parcel.writeString(user.getFacebookId());
        parcel.writeInt(user.isFromFacebook() ? 1 : 0);
        parcel.writeInt(user.logged ? 1 : 0);
        parcel.writeString(user.getStreamName());
        parcel.writeString(user.nickname);
        parcel.writeString(user.facebookId);
        parcel.writeString(user.streamName);
        parcel.writeInt(user.profileId);
        parcel.writeInt(user.state);
        parcel.writeInt(user.fromFacebook ? 1 : 0);
        parcel.writeInt(user.city);
        parcel.writeInt(user.id);
    }

    /**
     * Returns 0 because the written stream holds only ints, strings and a double, with no file
     * descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped camera, which is null when the parcel carried the -1 marker.
     */
    @Override public Camera getParcel() {
        return camera;
    }

    /**
     * Rebuilds wrappers for the framework; createFromParcel delegates to the Parcel constructor,
     * which does all the reading.
     */
    private static final class CameraParcelCreator implements Parcelable.Creator<Camera$$Parcelable> {

        @Override
        public Camera$$Parcelable createFromParcel(Parcel parcel) {
            return new Camera$$Parcelable(parcel);
        }

        @Override
        public Camera$$Parcelable[] newArray(int size) {
            // Slots start out null; the caller fills them.
            return new Camera$$Parcelable[size];
        }
    }
}
