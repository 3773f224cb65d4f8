package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.ellaren.JobTestBase;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.service.MyCamerasService;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.fragment.camera.MyCamerasFragment;
import com.ellaren.ui.presenter.CameraDetailPresenter;
import com.fasterxml.jackson.databind.JsonNode;
import com.github.pedrovgs.DraggablePanel;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import chatserver.ChatServer;
import signalling.SignallingServer;

/**
 * The player jobs from the main screen after signing in: a camera row opens the player (a P2P
 * camera is initialised first and watched over WebRTC through the signalling stand-in), the
 * details under it (related cameras, the plan's days, a day's clips), sharing its link, the
 * camera's chat and viewer count (through the chat stand-in) and the player's own buttons
 * (screenshot, full screen, collapse, tap).
 */
public class PlayerJobsTest extends JobTestBase {

    private SignallingServer signalling;

    @Before
    public void startSignalling() throws Exception {
        signalling = SignallingServer.start(0);
        setProperty(SignallingServer.URL_PROPERTY, signalling.url());
    }

    @After
    public void stopSignalling() {
        signalling.stop();
    }

    @Test
    public void aRowTapInitialisesTheP2PCameraAndWatchesItOverWebRtc() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        final VideoFragment player = find(main, VideoFragment.class);

        tapRow(main, 1); // Garagem (102): P2P, must_initialize, WebRTC

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                String answer = signalling.answerOf("garagem_ana");
                return answer != null && answer.contains("a=recvonly");
            }
        }));
        assertEquals(102, player.getCamera().getRemoteId());
        assertTrue(player.isConnected());
        assertEquals(View.VISIBLE, player.mWebRtcSimpleView.getVisibility());
        assertTrue(main.isPanelExpanded());
        for (JsonNode camera : MyCamerasService.getMyCameras(context, UserQuery.getUser(context).getToken())) {
            if (camera.get("id").asInt() == 102) assertFalse(camera.get("must_initialize").asBoolean());
        }
    }

    @Test
    public void aRowTapOfAnHlsCameraPlaysItsStreamUrl() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        final VideoFragment player = find(main, VideoFragment.class);

        tapRow(main, 0); // Avenida Paulista (101): HLS

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return player.player != null && player.onLineText.getVisibility() == View.VISIBLE;
            }
        }));
        assertEquals(View.VISIBLE, player.mExoPlayerSimpleView.getVisibility());
        assertEquals(View.GONE, player.tryAgainText.getVisibility());
    }

    @Test
    public void detailsShowTheRelatedCamerasTheDaysOfThePlanAndADaysClips() throws Exception {
        BaseActivity main = signIn("bruno@example.com", "secret2");
        final DetailsFragment details = find(main, DetailsFragment.class);

        tapRow(main, 0); // Praia de Copacabana (103), plan 7dias

        assertTrue(waitForItems(details.recViewTimelineByDays, 7));
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return details.recyclerViewCameras.getAdapter() != null
                        && details.recyclerViewCameras.getAdapter().getItemCount() > 0;
            }
        }));

        details.recViewTimelineByDays.scrollToPosition(5);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return details.recViewTimelineByDays.findViewHolderForAdapterPosition(5) != null;
            }
        }));
        click(details.recViewTimelineByDays.findViewHolderForAdapterPosition(5).itemView); // "Ontem"

        assertTrue(waitForItems(details.recViewTimelineByMinutes, 2)); // the camera and its clip
        assertEquals(1, details.recViewTimelineByHours.getAdapter().getItemCount()); // the 10:00 slot
    }

    @Test
    public void shareOffersTheInstalledTargetsAndCopiesTheCameraLink() throws Exception {
        final BaseActivity main = signIn("ana@example.com", "secret1");
        VideoFragment player = find(main, VideoFragment.class);
        tapRow(main, 0);

        click(player.share);
        assertEquals("brandalpha://brandalpha.example/camera/101", copyLinkFromTheShareSheet(main));
    }

    @Test
    public void chatMessagesReachTheCamerasRoomAndItsViewersAreCounted() throws Exception {
        final ChatServer chat = ChatServer.start(0);
        setProperty(CameraDetailPresenter.SOCKET_URL_PROPERTY, chat.url());
        try {
            BaseActivity main = signIn("ana@example.com", "secret1");
            final VideoFragment player = find(main, VideoFragment.class);
            final DetailsFragment details = find(main, DetailsFragment.class);
            tapRow(main, 0);
            assertTrue(waitFor(new Callable<Boolean>() {
                @Override public Boolean call() {
                    return chat.viewers(101) == 1;
                }
            }));

            details.message.setText("Bom dia");
            click(details.floatingActionButton);

            assertTrue(waitFor(new Callable<Boolean>() {
                @Override public Boolean call() {
                    RecyclerView.ViewHolder row = player.recyclerViewComments.findViewHolderForAdapterPosition(0);
                    return row != null && ((TextView) row.itemView.findViewById(R.id.comment)).getText().toString().equals("Bom dia");
                }
            }));
            assertEquals(View.GONE, details.progressViewMessage.getVisibility());

            // a second viewer joins the room: the panel's header counts two now, two in all
            io.socket.client.Socket second = io.socket.client.IO.socket(chat.url()).connect();
            second.emit("camera", 101);
            try {
                assertTrue(waitFor(headerCount(details, "2/2")));
            } finally {
                second.disconnect();
            }
        } finally {
            chat.stop();
        }
    }

    @Test
    public void playerTapFullScreenScreenshotAndCollapse() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        VideoFragment player = find(main, VideoFragment.class);
        tapRow(main, 1);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return signalling.answerOf("garagem_ana") != null;
            }
        }));

        double controls = player.getSlideSpring().getEndValue();
        click(player.videoContainer);
        assertEquals(controls > 0 ? 0 : 1, player.getSlideSpring().getEndValue(), 0.0);

        click(player.fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(player.print);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                main.getString(R.string.app_name));
        File[] shots = dir.listFiles();
        assertNotNull(shots);
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().startsWith("garagem-") && shots[0].length() > 0);
        assertEquals(main.getString(R.string.successfully_captured_image), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singleton(shots[0].getPath()), ShadowMediaScannerConnection.getSavedPaths());

        click(player.dropVideo);
        assertTrue(((DraggablePanel) main.findViewById(R.id.draggable_panel)).isMinimized());
    }

    // ------------------------------------------------------------------------------------------

    /** True once the details panel's camera header shows that viewer count. */
    private static Callable<Boolean> headerCount(final DetailsFragment details, final String count) {
        return new Callable<Boolean>() {
            @Override public Boolean call() {
                RecyclerView.ViewHolder header = details.recyclerViewCameras.findViewHolderForAdapterPosition(0);
                return header != null && count.equals(((TextView) header.itemView.findViewById(R.id.view_count)).getText().toString());
            }
        };
    }

    /** Taps a row of the home tab ("My cameras", sorted by title) once it is listed. */
    private static void tapRow(BaseActivity main, final int position) throws Exception {
        final MyCamerasFragment myCameras = find(main, MyCamerasFragment.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                RecyclerView list = myCameras.getView() == null ? null
                        : (RecyclerView) myCameras.getView().findViewById(R.id.recycler_view_cameras);
                return list != null && list.findViewHolderForAdapterPosition(position) != null;
            }
        }));
        click(((RecyclerView) myCameras.getView().findViewById(R.id.recycler_view_cameras))
                .findViewHolderForAdapterPosition(position).itemView);
    }
}
