package com.ellaren.ui.presenter;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.service.LoginService;
import com.ellaren.threading.JobExecutorFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.threading.UiThreadFactory;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the presenters against the local replacement of the app's server (stubs/appserver, seeded
 * with ana@example.com / secret1), with the app's own executor and main-thread poster.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PresenterTestBase {

    protected final Provider<ThreadExecutor> executor = new Provider<ThreadExecutor>() {
        @Override public ThreadExecutor get() {
            return JobExecutorFactory.INSTANCE.newInstance();
        }
    };
    protected final Provider<MainThread> mainThread = new Provider<MainThread>() {
        @Override public MainThread get() {
            return UiThreadFactory.INSTANCE.newInstance();
        }
    };

    protected AppServer server;
    protected Application app;

    @Before
    public void startServer() throws IOException {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        server.stop();
    }

    /** Stores the signed-in user the way the login flow does; the token is the server's own. */
    protected User signIn(String email, String password) {
        JsonNode response = LoginService.login(app, email, password);
        User user = new User();
        user.setId(response.get("id").asInt());
        user.setName(response.get("name").asText());
        user.setEmail(email);
        user.setToken(response.get("token").asText());
        assertTrue(UserQuery.saveUser(app, ModelMapper.toUserRealm(user)));
        return user;
    }

    /** Lets the background job finish and its posted result reach the main thread. */
    protected void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
