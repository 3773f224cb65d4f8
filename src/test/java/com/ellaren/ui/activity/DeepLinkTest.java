package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.airbnb.deeplinkdispatch.DeepLinkActivity;
import com.ellaren.core.http.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/**
 * A camera link opens the main screen on that camera, loaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
    }

    @Test
    public void cameraLinkOpensTheMainScreenOnThatCamera() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brandalpha://brandalpha.example/camera/101"));
        DeepLinkActivity dispatcher = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent opened = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        for (int i = 0; i < 100 && main.getCurrentCamera() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(main.getCurrentCamera());
        assertEquals(101, main.getCurrentCamera().getRemoteId());
    }
}
