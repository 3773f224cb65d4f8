package com.ellaren.domain.service;

import android.content.Context;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.model.User;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import appserver.AppServer;

/**
 * Starts the local replacement of the app's server on a free port for each test and points
 * ApiClient at it. The seed (stubs/appserver/seed.json) holds ana@example.com / secret1 (cameras
 * 101 public, 102 private P2P; panic alert on) and bruno@example.com / secret2 (camera 103).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected AppServer server;
    protected Context context;

    @Before
    public void startServer() throws IOException {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        server.stop();
    }

    protected User login(String email, String password) {
        JsonNode response = LoginService.login(context, email, password);
        User user = new User();
        user.setId(response.get("id").asInt());
        user.setName(response.get("name").asText());
        user.setEmail(email);
        user.setNickname(response.get("nickname").asText());
        user.setToken(response.get("token").asText());
        return user;
    }

    /** Runs the main looper until the job running in the background has given its answer. */
    protected static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer.get();
    }
}
