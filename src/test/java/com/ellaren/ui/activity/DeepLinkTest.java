package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.airbnb.deeplinkdispatch.DeepLinkActivity;
import com.ellaren.domain.service.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A camera link opens the main screen on that camera, loaded from the server.
 */
public class DeepLinkTest extends ServerTestBase {

    @Test
    public void cameraLinkOpensTheMainScreenOnThatCamera() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brandalpha://brandalpha.example/camera/101"));
        DeepLinkActivity dispatcher = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent opened = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());

        final BaseActivity main = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        waitFor(() -> main.getCurrentCamera() != null);
        assertNotNull(main.getCurrentCamera());
        assertEquals(101, main.getCurrentCamera().getRemoteId());
    }
}
