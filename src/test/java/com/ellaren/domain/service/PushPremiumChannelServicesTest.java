package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.model.User;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * Push token, live channels, premium purchase and follow.
 */
public class PushPremiumChannelServicesTest extends ServerTestBase {

    @Test
    public void gcmTokenIsSavedForDeviceOrUser() {
        User ana = login("ana@example.com", "secret1");

        assertTrue(GcmTokenService.saveGcmToken(context, "gcm-1", null).get("success").asBoolean());
        assertTrue(GcmTokenService.saveGcmToken(context, "gcm-1", ana.getToken()).get("success").asBoolean());
        assertFalse(GcmTokenService.saveGcmToken(context, "gcm-1", "expired").get("success").asBoolean());
    }

    @Test
    public void liveChannelsAreThoseWithACameraOnAir() throws Exception {
        JsonNode channels = LiveChannelService.getLiveChannels(context, null);

        assertEquals(2, channels.size());
        assertEquals("Trânsito", channels.get(0).get("name").asText());

        // a signed-in user's token goes with the request
        final AtomicReference<String> sent = new AtomicReference<>();
        HttpServer peek = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peek.createContext("/", new HttpHandler() {
            @Override public void handle(HttpExchange exchange) throws IOException {
                sent.set(exchange.getRequestHeaders().getFirst("Authorization"));
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write("[]".getBytes());
                exchange.close();
            }
        });
        peek.start();
        setProperty(ApiClient.SERVER_URL_PROPERTY, "http://127.0.0.1:" + peek.getAddress().getPort());
        LiveChannelService.getLiveChannels(context, "token-1");
        peek.stop(0);
        assertEquals("Token token-1", sent.get());
    }

    @Test
    public void premiumPurchaseNeedsAKnownCameraOwner() throws Exception {
        User bruno = login("bruno@example.com", "secret2");

        assertTrue(PremiumService.updatePremium(context, 1, bruno.getToken(), "purchase-1").get("success").asBoolean());
        assertFalse(PremiumService.updatePremium(context, 999, bruno.getToken(), "purchase-2").get("success").asBoolean());
    }

    @Test
    public void followThenUnfollow() throws Exception {
        User bruno = login("bruno@example.com", "secret2");

        assertEquals("101", FollowService.followUser(context, bruno.getToken(), "101").get("following").get(0).asText());
        assertEquals(0, FollowService.unfollowUser(context, bruno.getToken(), "101").get("following").size());
        assertFalse(FollowService.followUser(context, null, "101").get("success").asBoolean());
    }
}
