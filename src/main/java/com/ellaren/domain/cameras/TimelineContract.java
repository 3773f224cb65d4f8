/*
 * Declares the callbacks for a camera's timeline videos. The camera and the day are set through
 * setCamera and setDate before attachCallback starts the load.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.base.ContextProvider;

import java.util.ArrayList;
import java.util.Date;

public interface TimelineContract {
    interface Callback extends ContextProvider {
        void onVideosLoaded(ArrayList<Video> videos);

        void onFailure();
    }

    void setCamera(Camera camera);
    void setDate(Date date);
    void attachCallback(Callback callback);
}
