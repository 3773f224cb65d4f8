package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.ellaren.JobTestBase;
import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.service.DashboardService;
import com.ellaren.domain.service.RecordService;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.dialog.ConfirmationYesNoDialog;
import com.ellaren.ui.fragment.camera.MyVideosFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.exoplayer2.Player;

import appserver.AppServer;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The recording and dashboard jobs from the main screen, signed in through the login or sign-up
 * form as the app does: list, play, delete and download a recording; list the dashboards and open
 * one's mosaic; and the messages for no user, nothing to list and a failed connection.
 */
public class VideoJobsTest extends JobTestBase {

    @Test
    public void myVideosListsTheRecordingsNewestFirst() throws Exception {
        // ana's recordings finished 28, 3, 12, 1 and 2 days ago: more apart than an int of milliseconds holds
        restartServerWithRecordingsOf101(28, 3, 12, 1, 2);
        RecyclerView list = myVideos(signInThroughTheForm("ana@example.com", "secret1"));

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("1 dias", title(list, 0));
        assertEquals("2 dias", title(list, 1));
    }

    @Test
    public void myVideosAsksForAUserSaysWhenThereAreNoneAndShowsAConnectionError() throws Exception {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        openDrawerItem(main, R.string.menu_videos);
        assertTrue(waitFor(shows(find(main, MyVideosFragment.class), R.string.login_to_view_my_videos)));

        main = signUp("Bia", "bia@example.com", "secret3");
        openDrawerItem(main, R.string.menu_videos);
        MyVideosFragment myVideos = find(main, MyVideosFragment.class);
        assertTrue(waitFor(shows(myVideos, R.string.none_my_videos)));

        server.stop();
        myVideos.onRefresh();
        assertTrue(waitFor(shows(myVideos, R.string.connection_error)));
    }

    @Test
    public void aTappedRecordingPlaysAndTheOwnersOtherVideosAreListed() throws Exception {
        BaseActivity main = signInThroughTheForm("ana@example.com", "secret1");
        RecyclerView list = myVideos(main);
        VideoFragment player = find(main, VideoFragment.class);
        DetailsFragment details = find(main, DetailsFragment.class);
        final RecyclerView others = details.getView().findViewById(R.id.recycler_view_cameras);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("https://videos.example/private/garagem_ana/e5f6a7b8.mp4",
                player.getVideo().resolveStreamUrl(true));
        assertTrue(player.player.getPlayWhenReady());
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return others.getAdapter() != null;
            }
        }));
        assertEquals(2, others.getAdapter().getItemCount());

        View minutes = details.getView().findViewById(R.id.recview_timeline_camera);
        assertEquals(View.GONE, minutes.getVisibility());
        player.onPlayerStateChanged(false, Player.STATE_ENDED);
        assertEquals(View.VISIBLE, minutes.getVisibility());
    }

    @Test
    public void aConfirmedDeleteRemovesTheRowAndTheRecording() throws Exception {
        BaseActivity main = signInThroughTheForm("ana@example.com", "secret1");
        RecyclerView list = myVideos(main);

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete));
        shadowOf(Looper.getMainLooper()).idle();
        click(find(main, ConfirmationYesNoDialog.class).getDialog().findViewById(R.id.confirm_dialog));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Manh\u00e3 na Paulista", title(list, 0));
        final String token = UserQuery.getUser(context).getToken();
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                return RecordService.getMyRecords(context, token).size() == 1;
            }
        }));
    }

    @Test
    public void aFinishedDownloadOffersToOpenTheDownloads() {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        String url = "https://videos.example/private/garagem_ana/e5f6a7b8.mp4";

        main.downloadFile(url);
        ShadowDownloadManager downloads = shadowOf(main.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aTappedDashboardOpensTheMosaicOfItsCamerasEachInitialised() throws Exception {
        final BaseActivity main = signInThroughTheForm("ana@example.com", "secret1");
        final RecyclerView dashboards = mosaic(main).getView().findViewById(R.id.recycler_view_mosaico);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return dashboards.getAdapter() != null && dashboards.getAdapter().getItemCount() == 1;
            }
        }));

        dashboards.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(101, slot(main, 1).getCamera().getRemoteId());
        assertEquals(102, slot(main, 2).getCamera().getRemoteId());
        assertNull(slot(main, 3).getCamera());
        final String token = UserQuery.getUser(context).getToken();
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                JsonNode garage = DashboardService.getDashboard(context, token).get(0).get("CameraDashboard").get(1);
                return !garage.get("must_initialize").asBoolean();
            }
        }));
    }

    @Test
    public void dashboardsAskForAUserAndSayWhenThereAreNone() throws Exception {
        MosaicFragment mosaic = mosaic(Robolectric.buildActivity(BaseActivity.class).setup().get());
        assertTrue(waitFor(shows(mosaic, R.string.dashboard_unauthorized)));

        mosaic = mosaic(signInThroughTheForm("bruno@example.com", "secret2"));
        assertTrue(waitFor(shows(mosaic, R.string.dashboard_empty_list)));
    }

    // ------------------------------------------------------------------------------------------

    /** Restarts the server on the seed with only these recordings, of camera 101 (ana's), each finished that many days ago. */
    private void restartServerWithRecordingsOf101(int... daysAgo) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode seed = (ObjectNode) mapper.readTree(new File(AppServer.DEFAULT_SEED));
        ArrayNode records = seed.putArray("records");
        for (int days : daysAgo) {
            records.addObject().put("id", 600 + days).put("camera", 101).put("title", days + " dias")
                    .put("description", "").put("token", "rec" + days).put("days_ago", days).put("at", "08:00")
                    .put("minutes", 10);
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        mapper.writeValue(file, seed);
        server.stop();
        setProperty(AppServer.SEED_PROPERTY, file.getPath());
        server = AppServer.start(0);
        setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
    }

    /** Opens the dashboards from the drawer. */
    private static MosaicFragment mosaic(BaseActivity main) throws Exception {
        openDrawerItem(main, R.string.menu_dashboard);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return (MosaicFragment) main.getSupportFragmentManager().findFragmentByTag("MosaicFragment");
    }

    /** True once the screen's warning shows that message. */
    private static Callable<Boolean> shows(final Fragment screen, final int message) {
        return new Callable<Boolean>() {
            @Override public Boolean call() {
                TextView warning = screen.getView().findViewById(R.id.warning_text);
                return warning.getVisibility() == View.VISIBLE
                        && screen.getString(message).equals(warning.getText().toString());
            }
        };
    }

    private static VideoFragment slot(BaseActivity main, int slot) {
        return (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("videoFragmentTag" + slot);
    }

    /** Opens "my videos" from the drawer and waits for its list. */
    private static RecyclerView myVideos(BaseActivity main) throws Exception {
        openDrawerItem(main, R.string.menu_videos);
        final RecyclerView list = find(main, MyVideosFragment.class).getView()
                .findViewById(R.id.recycler_view_my_videos);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return list.getAdapter() != null;
            }
        }));
        return list;
    }

    private static String title(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.video_title)).getText().toString();
    }

    /** Taps the drawer row of that name, as the user does. */
    private static void openDrawerItem(BaseActivity main, int name) throws Exception {
        final RecyclerView menu = main.findViewById(R.id.recycler_menu);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return menu.getChildCount() > 1;
            }
        }));
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView rowName = menu.getChildAt(i).findViewById(R.id.name);
            if (rowName != null && main.getString(name).equals(rowName.getText().toString())) {
                menu.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
                return;
            }
        }
        throw new AssertionError(main.getString(name) + " is not in the drawer");
    }

    /** Creates the account through the sign-up form, then opens the main screen. */
    private BaseActivity signUp(String name, String email, String password) throws Exception {
        final AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        RegisterFragment register = find(auth, RegisterFragment.class);
        register.name.setText(name);
        register.email.setText(email);
        register.password.setText(password);
        click(register.getView().findViewById(R.id.register));
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return auth.isFinishing();
            }
        }));
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }
}
