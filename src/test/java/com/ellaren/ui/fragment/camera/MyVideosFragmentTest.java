package com.ellaren.ui.fragment.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import br.com.virtualcamera.R;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.service.LoginService;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServer;

/**
 * The "my videos" tab of the main screen: a signed-in user sees the recordings the server keeps
 * for them; without a user the tab asks to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVideosFragmentTest {

    private AppServer server;
    private ActivityController<BaseActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
    }

    @Test
    public void signedInUserSeesTheirRecordings() throws Exception {
        JsonNode login = LoginService.login(RuntimeEnvironment.getApplication(), "ana@example.com", "secret1");
        User user = new User();
        user.setId(login.get("id").asInt());
        user.setName(login.get("name").asText());
        user.setEmail("ana@example.com");
        user.setToken(login.get("token").asText());
        assertTrue(UserQuery.saveUser(RuntimeEnvironment.getApplication(), ModelMapper.toUserRealm(user)));

        final MyVideosFragment videos = openTab();

        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return videos.recyclerViewVideos.getAdapter() != null
                        && videos.recyclerViewVideos.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals(View.VISIBLE, videos.recyclerViewVideos.getVisibility());
    }

    @Test
    public void withoutUserTheTabAsksToSignIn() throws Exception {
        final MyVideosFragment videos = openTab();
        final String message = RuntimeEnvironment.getApplication().getString(R.string.login_to_view_my_videos);

        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return message.equals(videos.warningText.getText().toString());
            }
        });
        assertEquals(View.VISIBLE, videos.warningLayout.getVisibility());
    }

    private MyVideosFragment openTab() {
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyVideosFragment) return (MyVideosFragment) fragment;
        }
        throw new AssertionError("MyVideosFragment is not in the main screen");
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
