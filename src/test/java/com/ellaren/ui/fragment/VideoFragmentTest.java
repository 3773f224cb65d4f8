package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import br.com.virtualcamera.R;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.service.ServerTestBase;
import com.ellaren.ui.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The player screen inside the main activity: a live camera whose stream keeps failing ends on the
 * try-again message. (Watching, sharing and the player's buttons from a row tap: PlayerJobsTest.)
 */
public class VideoFragmentTest extends ServerTestBase {

    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private VideoFragment videoFragment;

    @Before
    public void openMainScreen() throws Exception {
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) videoFragment = (VideoFragment) fragment;
        }
        assertNotNull(videoFragment);
        assertNotNull(videoFragment.mExoPlayerSimpleView);
        assertNotNull(videoFragment.mWebRtcSimpleView);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void liveCameraWithoutStreamShowsTryAgainAfterTheRetryFails() {
        Camera camera = new Camera();
        camera.setRemoteId(7);
        camera.setTitle("Praia");
        camera.setStreamName("praia.stream");
        camera.setLatitude("-23.55");
        camera.setLongitude("-46.63");

        activity.openCamera(camera);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, videoFragment.tryAgainText.getVisibility());
        assertEquals(activity.getString(R.string.try_again_video), videoFragment.tryAgainText.getText().toString());
        assertNull(videoFragment.player);
    }
}
