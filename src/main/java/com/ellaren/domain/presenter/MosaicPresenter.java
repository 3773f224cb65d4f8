/*
 * Loads the signed-in user's dashboard on a background thread and turns it into mosaic items, each
 * holding a title, a type and a list of cameras. setListener queues run on the ThreadExecutor. run
 * reads the stored user, calls DashboardService with the user's token, and walks the returned
 * JSON, building one MosaicItem per entry and one Camera per element of that entry's
 * CameraDashboard array. The finished list, or one of two non-success signals, is posted to the
 * listener through MainThread.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.MosaicItem;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.DashboardService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.fasterxml.jackson.databind.JsonNode;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

import javax.inject.Inject;

public class MosaicPresenter extends PresenterBase implements Interactor, MosaicView {

    private final ThreadExecutor repository;
    private final MainThread uiThread;
    private MosaicListener listener;

    @Inject
    MosaicPresenter(ThreadExecutor threadExecutor, MainThread mainThread) {
        repository = threadExecutor;
        uiThread = mainThread;
    }

    @Override
    public void setListener(MosaicListener mosaicListener) {
        requireCallback(mosaicListener);
        listener = mosaicListener;

        repository.execute(this);
    }

    @Override
    public void run() {

        try {
            UserRealm user = UserQuery.getUser(listener.getContext());

            // With no stored user, the dashboard service is not called at all.
            if(user == null) {
                notifyEmpty();
            } else {
                JsonNode dashboard = DashboardService.getDashboard(listener.getContext(), user.getToken());
                if (dashboard != null) {
                    ArrayList<Renderable> mosaicItems = new ArrayList<>();
                    ArrayList<Camera> cameras = new ArrayList<>();
                    MosaicItem mosaicItem = null;
                    Camera camera = null;
                    // Iterating a JsonNode visits its array elements. Each entry needs title, type
                    // and CameraDashboard; a missing one makes get return null, and the resulting
                    // exception is handled by the catch.
                    for (JsonNode mosaic : dashboard) {

                        mosaicItem = new MosaicItem();
                        mosaicItem.setTitle(mosaic.get("title").asText());
                        mosaicItem.setType(mosaic.get("type").asInt());

                        cameras = new ArrayList<>();

                        for (JsonNode cdash : mosaic.get("CameraDashboard")) {

                            camera = new Camera();

                            if (cdash.has("Server"))
                            {
                                JsonNode server = cdash.get("Server");
                                if (server.has("id"))
                                {
                                    int server_id = server.get("id").asInt();
                                }
                            }

                            // id, Plan.slug, title, stream_name and must_initialize are required
                            // here; a camera missing any of them aborts the whole dashboard, not
                            // just that camera.
                            camera.setRemoteId(cdash.get("id").asInt());
                            camera.setPlan(cdash.get("Plan").get("slug").asText());
                            camera.setTitle(cdash.get("title").asText());
                            camera.setStreamName(cdash.get("stream_name").asText());
                            camera.setMustInitialize(cdash.get("must_initialize").asBoolean());
                            // The stream URL, WebRTC data and WebRTC flag are optional; when
                            // absent, they default to an empty string, an empty string and false.
                            String stream_url = cdash.get("stream_url") != null? cdash.get("stream_url").asText() : "";
                            String webrtc_data = cdash.get("webrtc_data") != null? cdash.get("webrtc_data").asText() : "";
                            boolean isWebrtc = cdash.get("is_webrtc") != null? cdash.get("is_webrtc").asBoolean() : false;
                            camera.setStreamUrl(stream_url);
                            camera.setWebrtcData(webrtc_data);
                            camera.setIsWebrtc(isWebrtc);
                            camera.setLatitude("23.5489");
                            camera.setLongitude("-46.6388");
                            cameras.add(camera);

                        }

                        // A fresh cameras list is created for each mosaic entry, so no two items
                        // share a list.
                        mosaicItem.setCameras(cameras);

                        mosaicItems.add(mosaicItem);

                    }

                    // An empty dashboard array still posts success, with an empty list.
                    notifySuccess(mosaicItems);

                } else {
                    notifyError();
                }
            }
        }
        catch(Exception e) {
            if(Logger.enabled) e.printStackTrace();

            notifyError();
        }

    }

    private void notifySuccess(final ArrayList<Renderable> mosaicItems) {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showMosaic(mosaicItems);
            }
        });
    }

    private void notifyError() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showEmpty();
            }
        });
    }

    private void notifyEmpty() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showError();
            }
        });
    }

}
