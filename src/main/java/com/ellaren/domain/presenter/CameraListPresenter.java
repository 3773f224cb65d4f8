/*
 * Filters a cached camera list by a search text on a background thread and posts the result to the
 * view on the main thread. attachView stores the view and queues this presenter on the executor,
 * so setFilter must come first to affect that pass. The first pass with no cache only loads
 * cameras. Later passes reload them and match the query against each camera's cleaned title, city
 * and state.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.util.CameraUrls;
import com.ellaren.util.Logger;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class CameraListPresenter extends PresenterBase implements Interactor, CameraListContract {
    private final ThreadExecutor dispatcher;
    private final MainThread mainThread;

    private CameraListView view;
    private String query = null;
    private int mode;
    /**
     * cameras starts null until loadCameras fills it.
     */
    private ArrayList<Camera> cameras, filteredCameras = new ArrayList<>();
    private CameraUrls textNormalizer;

    @Inject
    CameraListPresenter(ThreadExecutor dispatcher, MainThread mainThread) {
        this.dispatcher = dispatcher;
        this.mainThread = mainThread;
        textNormalizer = new CameraUrls();
    }

    @Override
    public void attachView(CameraListView view) {
        requireCallback(view);

        this.view = view;
        dispatcher.execute(this);
    }

    @Override
    public void setFilter(String query, int mode) {
        this.query = query;
        this.mode = mode;
    }

    @Override
    public ArrayList<Camera> getCameras() {
        return cameras;
    }

    @Override
    public void clearCameras() {
        // Clears in place, so a list obtained from getCameras empties too, and the next run only
        // loads.
        if(cameras != null && cameras.size() > 0) cameras.clear();
    }

    @Override
    public void run() {
        try {
            // Any mode other than 0 makes run return without posting anything.
            if(mode == 0) {
                if(cameras != null && cameras.size() > 0) {
                    loadCameras();

                    // The query goes through the same stripAccents and lower-casing as the camera
                    // fields, so both sides of contains share one form; a null query counts as
                    // empty.
                    final String q = textNormalizer.stripAccents(query == null ? "" : query).toLowerCase();
                    if(cameras != null) {
                        // An empty query posts true with no list, matches post a sorted list, and
                        // no match posts false.
                        if(!q.isEmpty()) {
                            // A fresh list each pass, so a list posted earlier is never changed
                            // here.
                            filteredCameras = new ArrayList<>();

                            for (Camera camera : cameras) {
                                if (camera.getCleanTitle().contains(q) || camera.getCleanCity().contains(q) || camera.getCleanState().contains(q)) {
                                    filteredCameras.add(camera);
                                }
                            }

                            if(filteredCameras.size() > 0) {
                                // Sorting uses Camera's natural ordering, so Camera must be
                                // Comparable.
                                Collections.sort(filteredCameras);
                                postCameras(filteredCameras);
                            } else postResult(false);
                        } else postResult(true);
                    } else postResult(false);
                // Without cached cameras, only load them; nothing is posted
                } else loadCameras();
            }
        } catch (Exception e) {
            if(Logger.enabled) e.printStackTrace();
            // Any exception while loading or matching becomes a false result on the main thread.
            postResult(false);
        }
    }

    /**
     * Replaces the cache with a fresh query result and stores the cleaned fields that run compares
     * against, so matching never normalizes camera text itself.
     */
    private void loadCameras() {
        cameras = CameraQuery.findAllCameras(view.getContext());
        if(cameras != null && cameras.size() > 0) {
            for(Camera camera : cameras) {
                camera.setCleanTitle(textNormalizer.stripAccents(camera.getTitle()).toLowerCase());
                camera.setCleanCity(textNormalizer.stripAccents(camera.getCity()).toLowerCase());
                camera.setCleanState(textNormalizer.stripAccents(camera.getState()).toLowerCase());
            }
        }
    }

    private void postCameras(final ArrayList<Camera> cameras) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showCameras(cameras);
            }
        });
    }

    private void postResult(final Boolean result) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showResult(result);
            }
        });
    }
}
