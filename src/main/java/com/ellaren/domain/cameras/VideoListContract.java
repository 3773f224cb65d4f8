/*
 * Declares the view callbacks for a camera's video list, with onNoVideos kept separate from
 * onFailure, plus setCameraId and attachCallback for the presenter side.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.model.Video;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;

public interface VideoListContract {
    interface View2 extends ContextProvider {
        void onVideosLoaded(ArrayList<Video> videos);

        void onNoVideos();

        void onFailure();
    }

    void setCameraId(int cameraId);
    void attachCallback(View2 callback);
}
