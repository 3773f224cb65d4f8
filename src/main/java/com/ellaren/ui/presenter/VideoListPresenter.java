/*
 * Loads the video list. loadData registers a callback on the video-list use case, and reload
 * clears the held list first. Loaded lists go through handleVideos and reach the view only while
 * isActive() is true, and a list is kept only when it is shown. onStop clears the list, and
 * attachView must run first, since every callback dereferences view.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.Video;
import com.ellaren.util.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoListPresenter implements VideoListContract {

    private VideoListView view;

    private ArrayList<Video> videos;
    private com.ellaren.domain.cameras.VideoListContract videosUseCase;

    @Inject
    VideoListPresenter(com.ellaren.domain.cameras.VideoListContract videosUseCase) {
        this.videosUseCase = videosUseCase;
    }

    @Override
    public void attachView(VideoListView view) {
        if (view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    @Override
    public void loadData() {
        fetchVideos();
    }

    @Override
    public void reload() {
        clearVideos();
        loadData();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        clearVideos();
    }

    private void fetchVideos() {
        Logger.log("get videos");

        videosUseCase.attachCallback(new com.ellaren.domain.cameras.VideoListContract.View2() {
            @Override
            public void onVideosLoaded(ArrayList<Video> videos) {
                handleVideos(videos);
            }

            @Override
            public void onFailure() {
                showLoadError();
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }

            // Shows the login-required state directly, without the isActive check used on the
            // other result paths.
            @Override
            public void onNoVideos() {
                view.showLoginRequired();
            }
        });
    }

    /**
     * A non-empty list is shown, an empty list shows the empty state, and null is treated like a
     * failed load. For example, 0 videos leads to showEmpty, while null leads to showLoadError.
     */
    private void handleVideos(ArrayList<Video> videos) {
        if (videos != null) {
            if (videos.size() > 0) {
                showVideos(videos);
            } else {
                showEmpty();
            }
        } else {
            showLoadError();
        }
    }

    private void showVideos(ArrayList<Video> videos) {
        if (view.isActive()) {
            this.videos = videos;
            view.showVideos(videos);
        }
    }

    private void showLoadError() {
        if (view.isActive()) {
            view.showLoadError();
        }
    }

    private void showEmpty() {
        if (view.isActive()) {
            view.showEmpty();
        }
    }

    /**
     * Empties the same list object that showVideos passed to the view, then drops the reference.
     */
    private void clearVideos() {
        if (videos != null) {
            videos.clear();
        }
        videos = null;
    }
}
