package com.ellaren.util;

import static org.junit.Assert.assertEquals;

import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.realm.CameraRealm;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class CameraParserTest {

    private static String camera(int id, String district) {
        return "{\"id\":" + id + ",\"title\":\"Cam " + id + "\",\"latitude\":\"-23.5\",\"longitude\":\"-46.6\","
                + "\"status\":true,\"stream_name\":\"cam" + id + ".stream\",\"views\":1,\"views_mobile\":2,"
                + district
                + "\"Plan\":{\"slug\":\"7dias\"},\"CameraConfig\":{\"sound\":true,\"public\":true,\"camera_type\":1}}";
    }

    @Test
    public void listKeepsOnlyCamerasWithTheWholeDistrictCityStateCountryChain() throws Exception {
        String full = "\"District\":{\"name\":\"Centro\",\"City\":{\"id\":7,\"name\":\"Sao Paulo\","
                + "\"State\":{\"id\":3,\"name\":\"SP\",\"Country\":{\"name\":\"Brasil\"}}}},";
        String noCity = "\"District\":{\"name\":\"Centro\"},";
        String noState = "\"District\":{\"name\":\"Centro\",\"City\":{\"id\":8,\"name\":\"Rio\"}},";
        String json = "[" + camera(1, full) + "," + camera(2, "") + "," + camera(3, noCity) + ","
                + camera(4, noState) + "]";

        DataCamera data = CameraParser.parseCameraList(new ObjectMapper().readTree(json));

        assertEquals(1, data.getCameraRealms().size());
        CameraRealm kept = data.getCameraRealms().iterator().next();
        assertEquals("Cam 1", kept.getTitle());
        assertEquals(1, data.getCities().size());
        assertEquals(1, data.getStates().size());
    }
}
