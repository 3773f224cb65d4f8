package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import br.com.virtualcamera.R;

import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.activity.BaseActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServer;

/**
 * The player screen inside the main activity: a recorded video plays from its URL, a live
 * camera whose stream keeps failing ends on the try-again message, and a WebRTC camera asks its
 * signalling socket for an offer and keeps the session and sdp of the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    private AppServer server;
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private VideoFragment videoFragment;

    @Before
    public void openMainScreen() throws Exception {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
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
        server.stop();
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
    }

    @Test
    public void recordedVideoPlaysWithItsSeekBar() {
        Video video = new Video();
        video.setUrl("http://127.0.0.1:1/recordings/cam1.mp4");
        video.setStart(System.currentTimeMillis());

        activity.playVideo(video);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(videoFragment.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, videoFragment.mExoPlayerSimpleView.getVisibility());
        assertEquals(View.VISIBLE, videoFragment.seekBarVideoPosition.getVisibility());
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

    @Test
    public void webRtcCameraTakesTheOfferFromItsSignallingSocket() throws Exception {
        final BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        MockWebServer signalling = new MockWebServer();
        signalling.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket socket, String text) {
                sent.add(text);
                socket.send("{\"status\":200,\"command\":\"getOffer\",\"streamInfo\":{\"sessionId\":\"s-1\"},"
                        + "\"sdp\":{\"type\":\"offer\",\"sdp\":\"v=0\"},\"iceCandidates\":[{\"sdpMid\":\"0\","
                        + "\"sdpMLineIndex\":0,\"candidate\":\"candidate:1 1 UDP 1 127.0.0.1 5000 typ host\"}]}");
            }
        }));
        signalling.start();
        try {
            Camera camera = new Camera();
            camera.setRemoteId(8);
            camera.setTitle("Centro");
            camera.setStreamName("centro.stream");
            camera.setLatitude("-23.55");
            camera.setLongitude("-46.63");
            camera.setIsWebrtc(true);
            camera.setWebrtcData(new JSONObject().put("app_name", "live").put("stream_name", "centro")
                    .put("wss_address", "ws://127.0.0.1:" + signalling.getPort() + "/webrtc").toString());

            activity.openCamera(camera);
            shadowOf(Looper.getMainLooper()).idle();

            JSONObject offer = new JSONObject(sent.poll(10, TimeUnit.SECONDS));
            assertEquals("getOffer", offer.getString("command"));
            assertEquals("live", offer.getJSONObject("streamInfo").getString("applicationName"));
            assertEquals("centro", offer.getJSONObject("streamInfo").getString("streamName"));
            for (int i = 0; i < 100 && !"s-1".equals(videoFragment.streamConfig.getPhone()); i++) {
                Thread.sleep(50);
            }
            assertEquals("s-1", videoFragment.streamConfig.getPhone());
            assertEquals("v=0", videoFragment.streamConfig.getPayload());
            assertTrue(videoFragment.isConnected());
            assertEquals(View.VISIBLE, videoFragment.mWebRtcSimpleView.getVisibility());
        } finally {
            signalling.shutdown();
        }
    }
}
