package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.util.CameraParser;
import com.ellaren.util.LenientObjectMapper;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import java.util.ArrayList;

/**
 * Broadcast from the phone: stream settings for the device, then publish.
 */
public class StreamServiceTest extends ServerTestBase {

    @Test
    public void publishCreatesTheUsersCamera() throws Exception {
        User bruno = login("bruno@example.com", "secret2");
        JsonNode settings = StreamService.getServerByDevice(context, "device-1", bruno.getToken());
        Stream stream = new LenientObjectMapper().readValue(settings.toString(), Stream.class);
        assertEquals(1280, stream.getNormalResX());

        Location location = new Location("gps");
        location.setLatitude(-22.98);
        location.setLongitude(-43.19);
        Channel channel = new Channel();
        channel.name = "Praias";
        ArrayList<Channel> channels = new ArrayList<>();
        channels.add(channel);

        JsonNode published = StreamService.publishStream(context, stream, location, "Varanda", bruno, true,
                "rtsp://127.0.0.1:1935/1dia/" + stream.getStreamName(), 3, "device-1", channels, false);
        assertTrue(published.get("success").asBoolean());

        CameraRealm camera = CameraParser.parseCamera(CameraService.getCamera(context, published.get("id").asInt()))
                .getCameraRealms().iterator().next();
        assertEquals("Varanda", camera.getTitle());
        assertEquals(stream.getStreamName(), camera.getStreamName());
        assertEquals("Rio de Janeiro", camera.getCity());
    }

    @Test
    public void streamSettingsNeedTheDeviceId() {
        User bruno = login("bruno@example.com", "secret2");

        JsonNode response = StreamService.getServerByDevice(context, null, bruno.getToken());

        assertFalse(response.get("success").asBoolean());
        assertTrue(response.has("message"));
    }
}
