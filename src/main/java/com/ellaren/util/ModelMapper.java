/*
 * Copies data field by field between stored realm records and domain models: cameras, states and
 * cities go one way, users both ways. splitChannels turns the packed channel string built by
 * CameraParser into a list of "#"-prefixed names. Each mapper creates a new target object and
 * reads the given one, so a null argument throws.
 */
package com.ellaren.util;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.domain.model.State;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.CityRealm;
import com.ellaren.domain.model.realm.StateRealm;
import com.ellaren.domain.model.realm.UserRealm;

import java.util.ArrayList;

public class ModelMapper {

    /**
     * The realm's status maps to enabled, and the channel string is copied still in its packed
     * "id,name|" form.
     */
    public static Camera toCamera(CameraRealm realm) {
        Camera camera = new Camera();
        camera.setRemoteId(realm.getRemoteId());
        camera.setTitle(realm.getTitle());
        camera.setLatitude(realm.getLatitude());
        camera.setLongitude(realm.getLongitude());
        camera.setEnabled(realm.isStatus());
        camera.setStreamName(realm.getStreamName());
        camera.setViews(realm.getViews());
        camera.setViewsMobile(realm.getViewsMobile());
        camera.setDistrict(realm.getDistrict());
        camera.setCityId(realm.getCityId());
        camera.setCity(realm.getCity());
        camera.setState(realm.getState());
        camera.setStateId(realm.getStateId());
        camera.setCountry(realm.getCountry());
        camera.setPlan(realm.getPlan());
        camera.setPopular(realm.isPopular());
        camera.setUser(realm.getUser());
        camera.setSound(realm.isSound());
        camera.setPublicCamera(realm.isPublicCamera());
        camera.setCameraType(realm.getCameraType());
        camera.setServerId(realm.getServerId());
        camera.setChannels(realm.getCameraChannel());
        camera.setPremium(realm.isPremium());
        camera.setIsP2P(realm.isP2p());
        camera.setMustInitialize(realm.isMustInitialize());
        camera.setStreamUrl(realm.getStreamUrl());
        camera.setWebrtcData(realm.getWebrtcData());
        camera.setIsWebrtc(realm.isWebrtc());

        return camera;
    }

    /**
     * State and city mappings carry the id, name and position; a city also keeps its state id, and
     * a state keeps its cities value.
     */
    public static State toState(StateRealm realm) {
        State state = new State();
        state.setRemoteId(realm.getRemoteId());
        state.setName(realm.getName());
        state.setPosition(realm.getPosition());
        state.setCities(realm.getCities());
        return state;
    }

    public static City toCity(CityRealm realm) {
        City city = new City();
        city.setRemoteId(realm.getRemoteId());
        city.setName(realm.getName());
        city.setStateId(realm.getStateId());
        city.setPosition(realm.getPosition());
        return city;
    }

    public static User toUser(UserRealm realm) {
        // Logs the profile id on every conversion when logging is enabled.
        Logger.log("USER ID: " + realm.getProfileId());
        User user = new User();
        user.setProfileId(realm.getProfileId());
        user.setState(realm.getState());
        user.setCity(realm.getCity());
        user.setName(realm.getName());
        user.setEmail(realm.getEmail());
        user.setPhone(realm.getPhone());
        user.setImage(realm.getImage());
        user.setHash(realm.getHash());
        user.setToken(realm.getToken());
        user.setFacebookId(realm.getFacebookId());
        user.setLogged(realm.isLogged());
        user.setStreamName(realm.getStreamName());
        user.setNickname(realm.getNickname());
        return user;
    }

    /**
     * Inverse of toUser over the same thirteen fields, so a field added to one mapper needs adding
     * to the other to survive a round trip.
     */
    public static UserRealm toUserRealm(User user) {
        UserRealm realm = new UserRealm();
        realm.setProfileId(user.getProfileId());
        realm.setState(user.getState());
        realm.setCity(user.getCity());
        realm.setName(user.getName());
        realm.setEmail(user.getEmail());
        realm.setPhone(user.getPhone());
        realm.setImage(user.getImage());
        realm.setHash(user.getHash());
        realm.setToken(user.getToken());
        realm.setFacebookId(user.getFacebookId());
        realm.setLogged(user.isLogged());
        realm.setStreamName(user.getStreamName());
        realm.setNickname(user.getNickname());
        return realm;
    }

    /**
     * Keeps only the names, prefixed with "#": "3,Beach|7,Centro|" splits into "3,Beach" and
     * "7,Centro", since split drops the trailing empty piece, and gives "#Beach" and "#Centro";
     * null gives an empty list.
     */
    public static ArrayList<String> splitChannels(String channels) {
        ArrayList<String> data = new ArrayList<String>();


        if (channels != null) {
            String[] dados = channels.split("\\|");

            for (int i = 0; i < dados.length; i++) {
                String[] camera = dados[i].split("\\,");
                // Pieces without exactly one comma, such as a name that itself contains a comma,
                // are skipped.
                if (camera.length == 2) {
                    data.add("#" + camera[1]);
                }
            }
        }

        return data;
    }
}
