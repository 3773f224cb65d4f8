package com.ellaren.domain.service;

import android.content.Context;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.android.vending.billing.IInAppBillingService;
import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.model.User;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import appserver.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the local replacement of the app's server on a free port for each test and points
 * ApiClient at it. The seed (stubs/appserver/seed.json) holds ana@example.com / secret1 (cameras
 * 101 public, 102 private P2P; panic alert on) and bruno@example.com / secret2 (camera 103).
 * Before and after each test it also resets what lives longer than a test: the system properties
 * it set (given back their earlier values), ButterKnife's static click gate, the billing stand-in's
 * purchases and paused frames.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /** How long a wait for a background job may take on a loaded machine. */
    private static final long WAIT_MILLIS = 20000;

    protected AppServer server;
    protected Context context;

    private final Map<String, String> earlierProperties = new LinkedHashMap<>();

    @Before
    public void startServer() throws IOException {
        resetSharedState();
        server = AppServer.start(0);
        setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        for (Map.Entry<String, String> earlier : earlierProperties.entrySet()) {
            if (earlier.getValue() == null) {
                System.clearProperty(earlier.getKey());
            } else {
                System.setProperty(earlier.getKey(), earlier.getValue());
            }
        }
        earlierProperties.clear();
        server.stop();
        resetSharedState();
    }

    /** Sets a system property for this test only: it gets its earlier value back after the test. */
    protected void setProperty(String key, String value) {
        if (!earlierProperties.containsKey(key)) {
            earlierProperties.put(key, System.getProperty(key));
        }
        System.setProperty(key, value);
    }

    /**
     * ButterKnife's @OnClick listener lets one tap through and re-opens its static gate from a post
     * on the tapped view, which never runs when a test ends first; frames a test paused and
     * purchases it set on the billing stand-in would also carry over to the next test.
     */
    private static void resetSharedState() {
        openClickGate();
        ShadowChoreographer.setPaused(false);
        IInAppBillingService.Stub.clearPurchases();
    }

    protected static void openClickGate() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
    protected static <T> T await(final AtomicReference<T> answer) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return answer.get() != null;
            }
        });
        return answer.get();
    }

    /**
     * Runs the main looper (its clock too, so posted delays and frames come) until the condition
     * holds, for a bounded time; true when it held.
     */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (condition.call()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(10);
        }
    }

    /** Lets the background job finish and its posted result reach the main thread (waitFor), or fails. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        assertTrue("timed out", waitFor(condition));
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
