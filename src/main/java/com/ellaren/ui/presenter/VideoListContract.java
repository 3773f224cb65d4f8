/*
 * Contract for a video-list presenter. The attached VideoListView reports whether it is active and
 * receives videos or the empty, login-required or load-error state.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Video;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface VideoListContract extends BasePresenter {

    void attachView(VideoListView view);

    interface VideoListView extends ContextProvider {

        boolean isActive();

        void showVideos(ArrayList<Video> videos);

        void showEmpty();

        void showLoginRequired();

        void showLoadError();

    }
}
