package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import br.com.virtualcamera.R;

import com.ellaren.JobTestBase;
import com.ellaren.domain.model.Comment;
import com.ellaren.domain.service.CameraService;
import com.ellaren.ui.dialog.BlockUserChatDialog;
import com.ellaren.ui.dialog.QuestionDialog;
import com.ellaren.ui.presenter.CameraDetailPresenter;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import chatserver.ChatServer;

import net.majorkernelpanic.streaming.Session;
import net.majorkernelpanic.streaming.rtsp.RtspClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The broadcast jobs from the main screen's "Transmitir" button, signed in through the login form:
 * start and publish a live broadcast (or see the server refuse it), its controls while live and
 * the movement it logs each minute.
 */
public class BroadcastJobsTest extends JobTestBase {

    @Before
    public void deviceCanBroadcast() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void transmitPublishesTheBroadcastWithItsChannelAndPlace() throws Exception {
        final StreamingActivity streaming = startBroadcastScreen(signInThroughTheForm("ana@example.com", "secret1"));
        assertEquals(2, streaming.hashtagsContainer.getChildCount());

        // a blank name is refused, and the start button stays there for the name typed next
        click(streaming.btnStartTransmition);
        assertEquals(streaming.getString(R.string.camera_no_name), streaming.cameraName.getError().toString());
        assertTrue(streaming.btnStartTransmition.isEnabled());
        streaming.cameraName.setText("Minha rua");
        streaming.hashtagsContainer.getChildAt(0).performClick();
        goLive(streaming);
        assertEquals(streaming.getString(R.string.online_published), streaming.statusTitle.getText().toString());
        final int cameraId = streaming.streamPresenter.getCamera().getRemoteId();
        JsonNode camera = CameraService.getCamera(context, cameraId);
        assertEquals("Minha rua", camera.get("title").asText());
        assertEquals("Trânsito", camera.get("CameraChannel").get(0).get("name").asText());

        // the phone's position fix, once it comes, is sent as the camera's place
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(place(-23.5870, -46.6800));
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                return CameraService.getCamera(context, cameraId).get("latitude").asDouble() == -23.5870;
            }
        }));
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return streaming.share.getVisibility() == View.VISIBLE;
            }
        }));
        // the link the share sheet shows is the one copied
        click(streaming.share);
        assertEquals("brandalpha://brandalpha.example/camera/" + cameraId, copyLinkFromTheShareSheet(streaming));
    }

    @Test
    public void aUserBlockedInTheChatNoLongerReachesTheBroadcastsRoom() throws Exception {
        ChatServer chat = ChatServer.start(0);
        setProperty(CameraDetailPresenter.SOCKET_URL_PROPERTY, chat.url());
        io.socket.client.Socket viewers = io.socket.client.IO.socket(chat.url()).connect();
        try {
            final StreamingActivity streaming = startBroadcastScreen(signInThroughTheForm("ana@example.com", "secret1"));
            streaming.cameraName.setText("Minha rua");
            goLive(streaming);
            int room = streaming.streamPresenter.getCamera().getRemoteId();
            viewers.emit("camera", room);
            viewers.emit("message", "oi", 7, "Bia", room);
            assertTrue(waitFor(shows(streaming, "oi")));

            RecyclerView chatList = streaming.recyclerViewComments;
            chatList.measure(0, 0);
            chatList.layout(0, 0, 480, 400);
            tap(chatList.getChildAt(0));
            BlockUserChatDialog block = shown(streaming, BlockUserChatDialog.class);
            tap(block.getDialog().findViewById(R.id.send_blockuserchat));
            assertFalse(block.isAdded());

            viewers.emit("message", "de novo", 7, "Bia", room);
            viewers.emit("message", "ola", 8, "Caio", room);
            assertTrue(waitFor(shows(streaming, "ola")));
            assertFalse(shows(streaming, "de novo").call());
        } finally {
            viewers.disconnect();
            chat.stop();
        }
    }

    @Test
    public void aServerRefusalShowsItsMessageAndNoBroadcastScreen() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        final BaseActivity main = signInThroughTheForm("ana@example.com", "secret1");
        main.findViewById(R.id.menu_event).performClick();

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return "RETURN_MESSAGE_DEVICE_NOT_FOUND".equals(message(main));
            }
        }));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void theControlsWorkWhileLiveAndQuittingAsksFirst() throws Exception {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        StreamingActivity streaming = startBroadcastScreen(signInThroughTheForm("ana@example.com", "secret1"));
        streaming.cameraName.setText("Minha rua");
        goLive(streaming);
        for (SurfaceHolder.Callback callback : shadowOf(streaming.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(streaming.surfaceView.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        tap(streaming.flash);
        assertEquals(R.mipmap.ic_flash_stream, shadowOf(streaming.flash.getDrawable()).getCreatedFromResId());
        tap(streaming.flash);
        assertEquals(R.mipmap.ic_noflash_stream, shadowOf(streaming.flash.getDrawable()).getCreatedFromResId());
        streaming.cameras.performClick();
        assertFalse(streaming.cameras.isEnabled());
        frame();
        assertTrue(streaming.cameras.isEnabled());
        tap(streaming.lockScreenButtonSmall);
        assertEquals(View.VISIBLE, streaming.lockScreen.getVisibility());
        assertEquals(View.GONE, streaming.videoScreen.getVisibility());
        // Only a slide that starts on the lock icon, drawn at the left above the hint, unlocks.
        float iconY = streaming.lockScreen.getHeight() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                streaming.getResources().getDisplayMetrics()) * 4 - 1;
        streaming.lockScreen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 0, 0));
        streaming.lockScreen.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10000, 0, 0));
        assertEquals(View.GONE, streaming.videoScreen.getVisibility());
        streaming.lockScreen.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 1, iconY, 0));
        streaming.lockScreen.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10000, iconY, 0));
        assertEquals(View.VISIBLE, streaming.videoScreen.getVisibility());

        tap(streaming.share);
        assertTrue(streaming.isShareSheetShowing());
        streaming.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(streaming.isShareSheetShowing());

        streaming.onBackPressed();
        frame();
        assertFalse(streaming.isFinishing());
        tap(shown(streaming, QuestionDialog.class).getDialog().findViewById(R.id.ok_button));
        assertTrue(streaming.isFinishing());
    }

    @Test
    public void aBroadcastTheUserStoppedStaysStopped() throws Exception {
        StreamingActivity streaming = startBroadcastScreen(signInThroughTheForm("ana@example.com", "secret1"));
        streaming.cameraName.setText("Minha rua");
        goLive(streaming);
        RtspClient client = (RtspClient) member(streaming, "rtspClient");
        assertTrue(client.isStreaming());
        tap(streaming.recordButton);
        assertFalse(client.isStreaming());
        // the screen's java.util.Timer runs this check every five minutes on its own thread: run
        // its turn now
        ((Runnable) member(streaming, "transmissionCheckTask")).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(client.isStreaming());
    }

    @Test
    public void movementSeenWhileLiveIsLoggedForThatMinute() throws Exception {
        StreamingActivity streaming = startBroadcastScreen(signInThroughTheForm("ana@example.com", "secret1"));
        streaming.cameraName.setText("Minha rua");
        goLive(streaming);
        Session session = (Session) member(streaming, "session");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            // two differing preview frames: movement
            session.getVideoTrack().onPreviewFrame(new byte[] {1, 2, 3});
            session.getVideoTrack().onPreviewFrame(new byte[] {9, 2, 3});
            // the screen's java.util.Timer runs this task each minute on its own thread, on the
            // real clock (Robolectric's clock doesn't drive it): run that minute's turn now
            ((Runnable) member(streaming, "movementTask")).run();
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString(), log.toString().contains("have moviment: true"));
    }

    // ------------------------------------------------------------------------------------------

    /** Starts the broadcast with the screen's start button and waits until it is published. */
    private static void goLive(final StreamingActivity streaming) throws Exception {
        click(streaming.btnStartTransmition);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return streaming.streamPresenter.getCamera().getRemoteId() > 0;
            }
        }));
    }

    /** True once the broadcast's chat shows a comment with that text. */
    private static Callable<Boolean> shows(final StreamingActivity streaming, final String message) {
        return new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                for (Object comment : (java.util.List<?>) member(streaming, "comments")) {
                    if (message.equals(((Comment) comment).getMessage())) return true;
                }
                return false;
            }
        };
    }

    /** Runs the main looper over the next frame (with frames following the clock, a plain idle waits on the frame). */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the view (a tap counts once per frame). */
    private static void tap(View view) {
        click(view);
        frame();
    }

    /** The fragment the screen shows after the next frame. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        frame();
        return find(activity, type);
    }

    /** Taps "Transmitir" on the main screen and opens the broadcast screen it starts. */
    private StreamingActivity startBroadcastScreen(final BaseActivity main) throws Exception {
        main.findViewById(R.id.menu_event).performClick();
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        }));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), intent.getComponent().getClassName());
        // the broadcast screen's springs ask for frames as long as they move: let frames follow the clock
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(StreamingActivity.class, intent).setup().get();
    }

    private static Location place(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static Object member(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
