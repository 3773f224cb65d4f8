package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.util.CameraActionListener;
import com.ellaren.util.CameraParser;
import com.ellaren.util.CameraRequestTask;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Camera lists (all, mine, favourites), one camera, favourite toggle, timeline, P2P start and
 * panic alert.
 */
public class CameraServicesTest extends ServerTestBase {

    private static Set<Integer> ids(DataCamera data) {
        Set<Integer> ids = new HashSet<>();
        for (CameraRealm camera : data.getCameraRealms()) {
            ids.add(camera.getRemoteId());
        }
        return ids;
    }

    @Test
    public void cameraListsHoldWhatTheUserMaySee() throws Exception {
        User bruno = login("bruno@example.com", "secret2");

        DataCamera all = CameraParser.parseCameraList(CamerasService.getCameras(context, bruno.getToken()));
        DataCamera mine = CameraParser.parseCameraList(MyCamerasService.getMyCameras(context, bruno.getToken()));

        // Ana's private camera 102 is left out.
        assertEquals(new HashSet<>(java.util.Arrays.asList(101, 103)), ids(all));
        assertEquals(java.util.Collections.singleton(103), ids(mine));
        assertEquals(2, all.getStates().size());
    }

    @Test
    public void cameraListWithoutTokenIsNoList() throws Exception {
        assertFalse(MyCamerasService.getMyCameras(context, null).isArray());
    }

    @Test
    public void favoriteTogglesAndListsTheCamera() throws Exception {
        User ana = login("ana@example.com", "secret1");

        assertTrue(FavoriteCameraService.setFavoriteCamera(context, ana.getToken(), 103).get("isFavorite").asBoolean());
        assertEquals(java.util.Collections.singleton(103),
                ids(CameraParser.parseCameraList(FavoriteCameraService.getFavoriteCameras(context, ana.getToken()))));

        assertFalse(FavoriteCameraService.setFavoriteCamera(context, ana.getToken(), 103).get("isFavorite").asBoolean());
        assertTrue(CameraParser.parseCameraList(FavoriteCameraService.getFavoriteCameras(context, ana.getToken()))
                .getCameraRealms().isEmpty());
    }

    @Test
    public void oneCameraIsReadWithoutToken() throws Exception {
        DataCamera data = CameraParser.parseCamera(CameraService.getCamera(context, 103));

        CameraRealm camera = data.getCameraRealms().iterator().next();
        assertEquals("Praia de Copacabana", camera.getTitle());
        assertEquals("Brasil", camera.getCountry());
        assertTrue(CameraParser.parseCamera(CameraService.getCamera(context, 999)).getCameraRealms().isEmpty());
    }

    @Test
    public void timelineListsTheRecordsOfTheDay() throws Exception {
        User ana = login("ana@example.com", "secret1");

        // Record 501 of camera 101 starts 2025-12-01 09:20 UTC.
        JsonNode day = CameraService.getTimelineRecords(context, 101, ana.getToken(), "2025/12/01").get("recordList");
        JsonNode nextDay = CameraService.getTimelineRecords(context, 101, ana.getToken(), "2025/12/02").get("recordList");

        assertEquals(1, day.size());
        assertEquals(1764580800000L, day.get(0).get("start").asLong());
        assertEquals(0, nextDay.size());
    }

    @Test
    public void onlyAP2pCameraIsInitialized() throws Exception {
        User ana = login("ana@example.com", "secret1");

        assertTrue(CameraService.initializeCamera(context, 102, ana.getToken()).get("success").asBoolean());
        JsonNode notP2p = CameraService.initializeCamera(context, 101, ana.getToken());
        assertFalse(notP2p.get("success").asBoolean());
        assertTrue(notP2p.has("err"));
    }

    private CameraActionListener.ErrorType sendPanicAlert(int cameraId, String token) throws Exception {
        final AtomicReference<CameraActionListener.ErrorType> answer = new AtomicReference<>();
        // Sent as the camera header does: context, camera id, then the token.
        new CameraRequestTask(new CameraActionListener() {
            @Override
            public void onSuccess() {
                answer.set(null);
                sent.set(true);
            }

            @Override
            public void onError(ErrorType type) {
                answer.set(type);
                sent.set(true);
            }
        }).execute(context, cameraId, token);
        await(sent);
        return answer.get();
    }

    private final AtomicReference<Boolean> sent = new AtomicReference<>();

    @Test
    public void panicAlertGoesOutOnlyForAUserWhoHasIt() throws Exception {
        User ana = login("ana@example.com", "secret1");
        User bruno = login("bruno@example.com", "secret2");

        assertEquals(null, sendPanicAlert(101, ana.getToken()));
        sent.set(null);
        assertEquals(CameraActionListener.ErrorType.DISABLED_FOR_USER, sendPanicAlert(103, bruno.getToken()));
    }
}
