/*
 * Turns camera JSON from the server into a DataCamera holding sets of cameras, countries, states
 * and cities. parseCameraList walks an array of camera objects, and parseCamera handles one
 * object. Both read each camera's District, City and State nesting, fill a CameraRealm from it,
 * and collect location records into HashSets, so repeats collapse according to those classes'
 * equals and hashCode. readBoolean is the lenient flag reader both use. Any exception while
 * parsing makes the method return null instead of partial data.
 */
package com.ellaren.util;

import com.ellaren.domain.model.Country;
import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.CityRealm;
import com.ellaren.domain.model.realm.StateRealm;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;

public class CameraParser {

    /**
     * Returns false when the property is absent or JSON null; otherwise Jackson's asBoolean
     * conversion decides, and any exception is logged and also yields false.
     */
    public static boolean readBoolean(JsonNode json, String prop) {
        boolean bVal = false;
        if (json.has(prop)) {
            JsonNode val = json.get(prop);
            if (!val.isNull()) {
                try {
                    bVal = val.asBoolean();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
        return bVal;
    }

    public static DataCamera parseCameraList(JsonNode modelData) {
        DataCamera data = null;
        try {
            HashSet<CameraRealm> cameras = new HashSet<>();
            HashSet<Country> countries = new HashSet<>();
            HashSet<StateRealm> states = new HashSet<>();
            HashSet<CityRealm> cities = new HashSet<>();
            // Iterating a JsonNode yields its elements, so modelData is expected to be an array;
            // an object would iterate its field values instead.
            for (Object obj : modelData) {
                JsonNode model = (JsonNode) obj;
                // Only entries with the full District, City, State and Country chain are kept; a
                // missing level skips that camera silently.
                if (model.has("District")) {
                    JsonNode district = model.get("District");
                    if (district.has("City")) {
                        JsonNode city = district.get("City");
                        if (city.has("State")) {
                            JsonNode state = city.get("State");
                            if (state.has("Country")) {
                                JsonNode country = state.get("Country");

                                JsonNode popular = model.get("popular");

                                User user = null;
                                if (model.has("User")) {
                                    // The nested user object is turned back into text and read
                                    // again through LenientObjectMapper into a User.
                                    user = new LenientObjectMapper().readValue(model.get("User").toString(), new TypeReference<User>() {
                                    });
                                }

                                JsonNode camConf = model.get("CameraConfig");

                                // serverId stays 0 when there is no Server object and becomes -1
                                // when Server exists without an id, which keeps the two cases
                                // distinct.
                                int serverId = 0;

                                if (model.has("Server")) {
                                    JsonNode server = model.get("Server");
                                    if (server.has("id")) {
                                        serverId = server.get("id").asInt();
                                    } else {
                                        serverId = -1;
                                    }
                                }

                                // channels are stored as "id,name|id,name|..."
                                String channels = "";

                                // With channels 3 "Beach" and 7 "Centro" the result is
                                // "3,Beach|7,Centro|", trailing separator included;
                                // ModelMapper.splitChannels reads this back.
                                if (model.has("CameraChannel")) {
                                    for (JsonNode channel : model.get("CameraChannel")) {
                                        channels += channel.get("id").asText() + "," + channel.get("name").asText() + "|";
                                    }
                                }

                                // premium uses asBoolean directly rather than readBoolean, so JSON
                                // null or a non-boolean value becomes false.
                                boolean premium = false;
                                if (model.has("premium")) {
                                    premium = model.get("premium").asBoolean();
                                }

                                boolean isP2p = readBoolean(model, "is_p2p");
                                boolean mustInitialize = readBoolean(model, "must_initialize");

                                // JsonNode.get returns null for a missing key, so an absent
                                // stream_url, webrtc_data or is_webrtc falls back to empty text or
                                // false.
                                String streamUrl = model.get("stream_url") != null ? model.get("stream_url").asText() : "";

                                String webrtcData = model.get("webrtc_data") != null ? model.get("webrtc_data").asText() : "";

                                boolean isWebrtc = model.get("is_webrtc") != null ? model.get("is_webrtc").asBoolean() : false;

                                // These fields are read without presence checks. A missing id,
                                // title, Plan, CameraConfig or similar key yields a null node, and
                                // the resulting NullPointerException reaches the outer catch, so
                                // the whole list parse returns null.
                                CameraRealm camera = new CameraRealm(model.get("id").asInt(),
                                        model.get("title").asText(), model.get("latitude").asText(),
                                        model.get("longitude").asText(), model.get("status").asBoolean(),
                                        model.get("stream_name").asText(), model.get("views").asInt(),
                                        model.get("views_mobile").asInt(), district.get("name").asText(),
                                        city.get("id").asInt(), city.get("name").asText(),
                                        state.get("id").asInt(), state.get("name").asText(),
                                        country.get("name").asText(), model.get("Plan").get("slug").asText(),
                                        popular != null ? popular.asBoolean() : false, user, camConf.get("sound").asBoolean(), camConf.get("public").asBoolean(), camConf.get("camera_type").asInt(), serverId, channels, premium, isP2p, mustInitialize, streamUrl, webrtcData, isWebrtc);

                                cameras.add(camera);
                                // Countries are built from the name alone; states and cities from
                                // id plus name, and each city also carries its state's id.
                                Country dataCountry = new Country(country.get("name").asText());
                                if (!countries.contains(dataCountry)) {
                                    countries.add(dataCountry);
                                }
                                CityRealm dataCity = new CityRealm(city.get("id").asInt(),
                                        state.get("id").asInt(), city.get("name").asText());
                                if (!cities.contains(dataCity)) {
                                    cities.add(dataCity);
                                }
                                StateRealm dataState = new StateRealm(state.get("id").asInt(),
                                        state.get("name").asText());
                                if (!states.contains(dataState)) {
                                    states.add(dataState);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only if every entry parsed; the sets are handed over as built, and may be
            // empty when no entry had the full location chain.
            data = new DataCamera(cameras, countries, states, cities);
        } catch (Exception e) {
            // On failure data stays null, so callers must handle a null DataCamera; the trace
            // prints only when logging is enabled.
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Parses a single camera object; unlike parseCameraList it tolerates a missing Country and
     * missing ids, and its result holds at most one camera.
     */
    public static DataCamera parseCamera(JsonNode modelData) {
        DataCamera data = null;
        try {
            HashSet<CameraRealm> cameras = new HashSet<>();
            HashSet<Country> countries = new HashSet<>();
            HashSet<StateRealm> states = new HashSet<>();
            HashSet<CityRealm> cities = new HashSet<>();
            JsonNode model = modelData;
            // If District, City or State is missing nothing is added, yet a DataCamera with four
            // empty sets is still returned rather than null.
            if (model.has("District")) {
                JsonNode district = model.get("District");
                if (district.has("City")) {
                    JsonNode city = district.get("City");
                    if (city.has("State")) {
                        JsonNode state = city.get("State");
                        String countryName = null;
                        // The country name comes from "title" here, not "name" as in
                        // parseCameraList, and stays null when Country or its title is absent.
                        if (state.has("Country")) {
                            JsonNode country = state.get("Country");
                            if (country.has("title")) {
                                countryName = country.get("title").asText();
                            }
                        }

                        JsonNode popular = model.get("popular");
                        User user = null;
                        // The user key is lowercase "user" here, while the list parser reads
                        // "User".
                        if (model.has("user")) {
                            user = new LenientObjectMapper().readValue(model.get("user").toString(), new TypeReference<User>() {
                            });
                        }

                        JsonNode camConf = model.get("CameraConfig");
                        int serverId = 0;

                        if (model.has("Server")) {
                            JsonNode server = model.get("Server");
                            if (server.has("id")) {
                                serverId = server.get("id").asInt();
                            } else {
                                serverId = -1;
                            }
                        }

                        boolean premium = model.has("premium") ? model.get("premium").asBoolean() : false;
                        boolean isP2P = readBoolean(model, "is_p2p");
                        boolean mustInitialize = readBoolean(model, "must_initialize");

                        String streamUrl = model.get("stream_url") != null ? model.get("stream_url").asText() : "";

                        String webrtcData = model.get("webrtc_data") != null ? model.get("webrtc_data").asText() : "";

                        boolean isWebrtc = model.get("is_webrtc") != null ? model.get("is_webrtc").asBoolean() : false;

                        // Missing id fields default to 0 and the channel string is always empty,
                        // since CameraChannel is not read in this path. Keys read without a has
                        // check still throw and make the method return null.
                        CameraRealm camera = new CameraRealm(model.has("id") ? model.get("id").asInt() : 0,
                                model.get("title").asText(), model.get("latitude").asText(),
                                model.get("longitude").asText(), model.get("status").asBoolean(),
                                model.get("stream_name").asText(), model.get("views").asInt(),
                                model.get("views_mobile").asInt(), district.get("name").asText(),
                                city.has("id") ? city.get("id").asInt() : 0, city.get("name").asText(),
                                state.has("id") ? state.get("id").asInt() : 0, state.get("name").asText(),
                                countryName != null ? countryName : null, model.get("Plan").get("slug").asText(),
                                popular != null ? popular.asBoolean() : false, user, camConf.get("sound").asBoolean(), camConf.get("public").asBoolean(), camConf.get("camera_type").asInt(), serverId, "", premium, isP2P, mustInitialize, streamUrl, webrtcData, isWebrtc);

                        cameras.add(camera);
                        Country dataCountry = new Country(countryName != null ? countryName : null);
                        // A Country is added only when a name was found, so countries may be empty
                        // while cameras holds one entry.
                        if (countryName != null && !countries.contains(dataCountry)) {
                            countries.add(dataCountry);
                        }
                        CityRealm dataCity = new CityRealm(city.has("id") ? city.get("id").asInt() : 0,
                                state.has("id") ? state.get("id").asInt() : 0, city.get("name").asText());
                        if (!cities.contains(dataCity)) {
                            cities.add(dataCity);
                        }
                        StateRealm dataState = new StateRealm(state.has("id") ? state.get("id").asInt() : 0,
                                state.get("name").asText());
                        if (!states.contains(dataState)) {
                            states.add(dataState);
                        }
                    }
                }
            }
            data = new DataCamera(cameras, countries, states, cities);
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
